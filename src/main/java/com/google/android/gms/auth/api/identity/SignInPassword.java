/*
 * Immutable parcelable pairing an account id with a password. The id is trimmed before storage, so
 * ids that differ only in surrounding whitespace produce equal objects. Both fields are written as
 * strings under ids 1 and 2.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.k_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public class SignInPassword extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<SignInPassword> CREATOR = new k_2();
   public final String f;
   public final String h;

   public SignInPassword(@RecentlyNonNull String id, @RecentlyNonNull String password) {
      // This check runs before the trimmed copy is taken, because trim() cannot be called on a
      // null id.
      a_2.i(id, "Account identifier cannot be null");
      String trimmed = id.trim();
      // The second check sees the trimmed value, so an id of "   " reaches it as "".
      a_2.f(trimmed, "Account identifier cannot be empty");
      // The trimmed id is what gets stored: "  abc " becomes "abc", and the object then equals one
      // built from "abc".
      this.f = trimmed;
      // The password is not trimmed, so " pw" and "pw" stay different in equals and hashCode.
      a_2.e(password);
      this.h = password;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof SignInPassword)) {
         return false;
      } else {
         SignInPassword password = (SignInPassword)other;
         return a_2.y(this.f, password.f) && a_2.y(this.h, password.h);
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.f, this.h});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.w(parcel, 1, this.f, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 2, this.h, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
