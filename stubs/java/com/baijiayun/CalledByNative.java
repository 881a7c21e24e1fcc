/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks what the native library calls; the JNI glue is generated from it. */
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    String value() default "";
}
