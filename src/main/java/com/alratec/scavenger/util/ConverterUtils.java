/*
 * Format and conversion helpers: US digit grouping for amounts, an octet-stream upload part for a
 * file, and a drawable turned into a map marker icon.
 */
package com.alratec.scavenger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConverterUtils {

  public static String getFormattedAmount(int amount) {
    // US grouping uses commas whatever the device locale, so 1234567 becomes "1,234,567" and -1500
    // becomes "-1,500".
    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    return numberFormat.format(amount);
  }

  /**
   * A form-data part named name that carries the file under its own file name.
   */
  public static MultipartBody.Part getMultipartFromFile(String name, File file) {
    return MultipartBody.Part.createFormData(name, file.getName(),
        RequestBody.create(MediaType.parse("application/octet-stream"), file));
  }

  /**
   * The drawable (a vector, for example) drawn at its intrinsic size, as a map marker icon.
   */
  public static BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int drawableRes) {
    Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
    // The drawable must report a positive intrinsic width and height, since those size the bitmap
    // it is drawn into.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    drawable.draw(new Canvas(bitmap));
    return BitmapDescriptorFactory.fromBitmap(bitmap);
  }

}
