/*
 * Parcelable request pairing a required SignInPassword with an optional session id. The password
 * object is written as nested parcelable field 1 and the session id as string field 2. Equality
 * and hashing cover both fields, so they depend on SignInPassword's own equals and hashCode.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.h_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

public class SavePasswordRequest extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new h_2();
   public final SignInPassword f;
   @Nullable
   public final String h;

   /**
    * A null SignInPassword throws NullPointerException with "null reference" before any field is
    * set. The session id may be null.
    */
   public SavePasswordRequest(SignInPassword signInPassword, @Nullable String sessionId) {
      Objects.requireNonNull(signInPassword, "null reference");
      this.f = signInPassword;
      this.h = sessionId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof SavePasswordRequest)) {
         return false;
      } else {
         SavePasswordRequest request = (SavePasswordRequest)other;
         return a_2.y(this.f, request.f) && a_2.y(this.h, request.h);
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.f, this.h});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.v(parcel, 1, this.f, flags, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 2, this.h, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
