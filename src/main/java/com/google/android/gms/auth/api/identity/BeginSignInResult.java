/*
 * Immutable parcelable that carries one required PendingIntent, written as nested parcelable field
 * 1 with the caller's flags passed through. It defines no equals or hashCode of its own here.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.b_2;
import b.k.a.f.e.k.m.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

public final class BeginSignInResult extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<BeginSignInResult> CREATOR = new b_2();
   public final PendingIntent f;

   /**
    * A null intent throws NullPointerException with the message "null reference", so f is set only
    * to a non-null value.
    */
   public BeginSignInResult(@RecentlyNonNull PendingIntent pendingIntent) {
      Objects.requireNonNull(pendingIntent, "null reference");
      this.f = pendingIntent;
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = a_2.S(parcel, 20293);
      a_2.v(parcel, 1, this.f, flags, false);
      a_2.c0(parcel, header);
   }
}
