/*
 * A country entry whose natural ordering, used by sorting, compares firstLetter and nothing else.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CountryCodeBean implements Serializable,Comparable<CountryCodeBean> {

   public int id;
   public String countryName;
   public String countryEn;
   public String countryCode;
   public String firstLetter = "";
   public int  showLetter = 0 ;

   @Override
   public int compareTo(CountryCodeBean o) {
      // Plain String comparison: "" sorts before "A", and two entries with the same firstLetter
      // compare as equal.
      return firstLetter.compareTo(o.firstLetter);
   }
}
