/*
 * Adds no methods of its own; the screen's contract is what IView and AdapterListView declare.
 */
package medicalcard;

import app.ui.base.contract.AdapterListView;

import com.jess.arms.mvp.IView;

public interface MedicalCardView extends IView, AdapterListView {

}
