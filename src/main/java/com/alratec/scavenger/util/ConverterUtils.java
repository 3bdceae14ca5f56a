package com.alratec.scavenger.util;

import java.text.NumberFormat;
import java.util.Locale;

public class ConverterUtils {

  /**
   * Locale.US grouping, for example 1234567 becomes "1,234,567" and -1234 becomes "-1,234".
   */
  public static String getFormattedAmount(int amount) {
    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    return numberFormat.format(amount);
  }

}
