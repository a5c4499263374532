/*
 * Holds eleven public fields describing a named value: its origin, a creation timestamp, an active
 * flag, an optional trigger event name, and three optional events, each paired with a long timeout
 * or time-to-live. An instance is built either from every field directly or as a copy of another
 * instance. writeToParcel serializes every field in declaration order between a header begin and
 * finish call.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

import measurement.ConditionalUserPropertyCreator;

import java.util.Objects;

public final class zzac extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzac> CREATOR =
      new ConditionalUserPropertyCreator();

  @Nullable
  public String t;

  public String u;

  public zzlo v;

  public long w;

  public boolean x;

  @Nullable
  public String y;

  @Nullable
  public final zzaw z;

  public long A;

  @Nullable
  public zzaw B;

  public final long C;

  @Nullable
  public final zzaw D;

  /**
   * Constructs a new {@link zzac}.
   *
   * @param other a {@link zzac} to copy.
   */
  public zzac(zzac other) {
    // Fails with "null reference" before any field of other is read.
    Objects.requireNonNull(other, "null reference");
    // The copy is shallow: the zzlo and zzaw references are shared with other, not duplicated.
    this.t = other.t;
    this.u = other.u;
    this.v = other.v;
    this.w = other.w;
    this.x = other.x;
    this.y = other.y;
    this.z = other.z;
    this.A = other.A;
    this.B = other.B;
    this.C = other.C;
    this.D = other.D;
  }

  public zzac(
      @Nullable String name,
      String origin,
      zzlo value,
      long creationTimestamp,
      boolean active,
      @Nullable String triggerEventName,
      @Nullable zzaw triggerEvent,
      long triggerTimeout,
      @Nullable zzaw timedOutEvent,
      long timeToLive,
      @Nullable zzaw expiredEvent) {
    this.t = name;
    this.u = origin;
    this.v = value;
    this.w = creationTimestamp;
    this.x = active;
    this.y = triggerEventName;
    this.z = triggerEvent;
    this.A = triggerTimeout;
    this.B = timedOutEvent;
    this.C = timeToLive;
    this.D = expiredEvent;
  }

  @Override
  public final void writeToParcel(Parcel destination, int flags) {
    // The returned position must be passed to finishObjectHeader after the last field is written,
    // so these two calls bracket every field write.
    int size = ParcelWriter.beginObjectHeader(destination, 20293);
    // Each field is written under a fixed id from 2 to 12, so changing or reusing an id alters the
    // parcel layout.
    ParcelWriter.writeString(destination, 2, t, false);
    ParcelWriter.writeString(destination, 3, u, false);
    ParcelWriter.writeParcelable(destination, 4, v, flags, false);
    ParcelWriter.writeLong(destination, 5, w);
    ParcelWriter.writeBoolean(destination, 6, x);
    ParcelWriter.writeString(destination, 7, y, false);
    ParcelWriter.writeParcelable(destination, 8, z, flags, false);
    ParcelWriter.writeLong(destination, 9, A);
    ParcelWriter.writeParcelable(destination, 10, B, flags, false);
    ParcelWriter.writeLong(destination, 11, C);
    ParcelWriter.writeParcelable(destination, 12, D, flags, false);
    ParcelWriter.finishObjectHeader(destination, size);
  }
}
