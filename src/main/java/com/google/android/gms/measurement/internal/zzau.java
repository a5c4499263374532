package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

import measurement.EventParamsIterator;
import measurement.EventParamsCreator;

import java.util.Iterator;

/** A class to encapsulate event parameters. */
public final class zzau extends AbstractSafeParcelable implements Iterable<String> {

  public static final Parcelable.Creator<zzau> CREATOR = new EventParamsCreator();

  public final Bundle t;

  /**
   * Returns a new Bundle object holding a copy of the event params. Subsequent modifications to the
   * bundle do not update these parameters.
   */
  public final Bundle d0() {
    // This is a new Bundle, but values that are objects are still shared with t.
    return new Bundle(t);
  }

  /**
   * Construct an {@link zzau} object from a {@link Bundle} containing event parameters.
   *
   * @param params bundle containing parameters of the event
   */
  public zzau(Bundle params) {
    // The bundle is kept as given, not copied, so later changes to params show through these
    // parameters.
    this.t = params;
  }

  @Override
  public final void writeToParcel(Parcel destination, int flags) {
    int size = ParcelWriter.beginObjectHeader(destination, 20293);
    ParcelWriter.writeBundle(destination, 2, d0());
    ParcelWriter.finishObjectHeader(destination, size);
  }

  @Override
  public final Iterator iterator() {
    return new EventParamsIterator(this);
  }

  /** Gets an object value by parameter name. */
  public final Object x0(String name) {
    // Returns null when name is absent.
    return t.get(name);
  }

  /** Returns the value of a parameter that has a String value. */
  public final String y0(String name) {
    return t.getString(name);
  }

  /** Returns the "value" parameter as a long. */
  public final Long w0() {
    // Bundle.getLong gives 0 when "value" is missing or not a long, so this never returns null.
    return t.getLong("value");
  }

  /** Returns the "value" parameter as a double. */
  public final Double k0() {
    // Likewise gives 0.0 when "value" is missing or not a double.
    return t.getDouble("value");
  }

  @Override
  public final String toString() {
    return t.toString();
  }
}
