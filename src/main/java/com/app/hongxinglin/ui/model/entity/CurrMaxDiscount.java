/*
 * Wraps one double amount that can only be read; if never assigned it reads as 0.0.
 */
package com.app.hongxinglin.ui.model.entity;

public class CurrMaxDiscount {
   private double numAmount;
   public double getNumAmount(){
      return numAmount;
   }
}
