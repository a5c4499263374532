/*
 * Immutable parcelable credential with a required id and optional given name, family name, display
 * name, profile picture Uri, phone number and password. Equality and hashing cover all seven
 * fields. writeToParcel writes them in declaration order as ids 1 to 7.
 */
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.j_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class SignInCredential extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<SignInCredential> CREATOR = new j_2();
   public final String f;
   @Nullable
   public final String h;
   @Nullable
   public final String i;
   @Nullable
   public final String n;
   @Nullable
   public final Uri o;
   @Nullable
   public final String p;
   @Nullable
   public final String q;

   /**
    * Only id goes through a check before assignment. The other six arguments are stored as given
    * and may be null.
    */
   public SignInCredential(@RecentlyNonNull String id, @Nullable String givenName, @Nullable String familyName, @Nullable String displayName, @Nullable Uri profilePictureUri, @Nullable String phoneNumber, @Nullable String password) {
      a_2.e(id);
      this.f = id;
      this.h = givenName;
      this.i = familyName;
      this.n = displayName;
      this.o = profilePictureUri;
      this.p = phoneNumber;
      this.q = password;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof SignInCredential)) {
         return false;
      } else {
         SignInCredential credential = (SignInCredential)other;
         return a_2.y(this.f, credential.f) && a_2.y(this.h, credential.h) && a_2.y(this.i, credential.i) && a_2.y(this.n, credential.n) && a_2.y(this.o, credential.o) && a_2.y(this.p, credential.p) && a_2.y(this.q, credential.q);
      }
   }

   @Override
   public int hashCode() {
      // Uses the same seven fields as equals, so two credentials that differ only in phone number
      // compare unequal.
      return Arrays.hashCode(new Object[]{this.f, this.h, this.i, this.n, this.o, this.p, this.q});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.w(parcel, 1, this.f, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 2, this.h, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 3, this.i, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 4, this.n, false);
      // The Uri is the one nested parcelable, written as field 5 with the caller's flags. The
      // other fields are strings.
      b.k.a.f.e.k.m.a_2.v(parcel, 5, this.o, flags, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 6, this.p, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 7, this.q, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
