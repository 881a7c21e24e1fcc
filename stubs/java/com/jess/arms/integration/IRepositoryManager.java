/* Stand-in for MVPArms (com.jess.arms, not served): hands out the Retrofit services of the app's API interfaces. */
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
