/*
 * Parcelable result holding a required PendingIntent. Equality and hashing use only that intent,
 * and writeToParcel writes it as nested parcelable field 1 with the caller's flags.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.i_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

public class SavePasswordResult extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<SavePasswordResult> CREATOR = new i_2();
   public final PendingIntent f;

   /**
    * The null check runs before assignment, so f is never null once construction returns.
    */
   public SavePasswordResult(@RecentlyNonNull PendingIntent pendingIntent) {
      Objects.requireNonNull(pendingIntent, "null reference");
      this.f = pendingIntent;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof SavePasswordResult)) {
         return false;
      } else {
         SavePasswordResult result = (SavePasswordResult)other;
         return a_2.y(this.f, result.f);
      }
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode over one element gives 31 plus the intent's hash code.
      return Arrays.hashCode(new Object[]{this.f});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.v(parcel, 1, this.f, flags, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
