/*
 * Wraps a single title string in a public, mutable, Serializable holder.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CollectInfoBigBean implements Serializable {
     public String title;

     public CollectInfoBigBean(String title) {
          this.title = title;
     }
}
