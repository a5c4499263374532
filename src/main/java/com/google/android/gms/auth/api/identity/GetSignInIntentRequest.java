/*
 * Parcelable request holding a required server client id plus an optional nonce, session id and
 * hosted domain, written as string fields 1 to 4. Equality uses the client id, hosted domain and
 * nonce, and leaves out the session id.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.c_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

public class GetSignInIntentRequest extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new c_2();
   public final String f;
   @Nullable
   public final String h;
   /**
    * The only non-final field. It is not part of equals or hashCode, so changing it after the
    * object is placed in a hash set does not move it, yet it is still written as field 3.
    */
   @Nullable
   public String i;
   @Nullable
   public final String n;

   /**
    * Only serverClientId is required, and a null value throws NullPointerException with "null
    * reference". The other three arguments may be null.
    */
   public GetSignInIntentRequest(String serverClientId, @Nullable String nonce, @Nullable String sessionId, @Nullable String hostedDomain) {
      Objects.requireNonNull(serverClientId, "null reference");
      this.f = serverClientId;
      this.h = nonce;
      this.i = sessionId;
      this.n = hostedDomain;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof GetSignInIntentRequest)) {
         return false;
      } else {
         GetSignInIntentRequest request = (GetSignInIntentRequest)other;
         return a_2.y(this.f, request.f) && a_2.y(this.n, request.n) && a_2.y(this.h, request.h);
      }
   }

   @Override
   public int hashCode() {
      // Hashes only the client id and nonce, a subset of what equals compares, so equal requests
      // still hash alike. Two requests that differ only in hosted domain share a hash but are not
      // equal.
      return Arrays.hashCode(new Object[]{this.f, this.h});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.w(parcel, 1, this.f, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 2, this.h, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 3, this.i, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 4, this.n, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
