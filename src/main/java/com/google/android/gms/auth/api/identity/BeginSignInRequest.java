/*
 * Immutable parcelable request that bundles password options and Google ID token options with an
 * optional session id and an auto-select flag. Both option objects are required and are nested
 * parcelables inside the request. Each class here defines value equality over its fields and
 * builds hashCode from the same fields. writeToParcel writes those fields under numbered ids in a
 * fixed order. The ID token options copy and sort their scope list on construction, so equality
 * does not depend on the order in which a caller gave the scopes.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.a_2;
import b.k.a.f.b.a.f.d_2;
import b.k.a.f.b.a.f.e_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BeginSignInRequest extends AbstractSafeParcelable {
   /**
    * Android looks up this static CREATOR field to rebuild instances from a Parcel.
    */
   @RecentlyNonNull
   public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new a_2();
   public final PasswordRequestOptions f;
   public final GoogleIdTokenRequestOptions h;
   @Nullable
   public final String i;
   public final boolean n;

   /**
    * Both option objects must be non-null, and requireNonNull throws NullPointerException with the
    * message "null reference" before any field is set. The session id may be null.
    */
   public BeginSignInRequest(PasswordRequestOptions passwordRequestOptions, GoogleIdTokenRequestOptions googleIdTokenRequestOptions, @Nullable String sessionId, boolean autoSelectEnabled) {
      Objects.requireNonNull(passwordRequestOptions, "null reference");
      this.f = passwordRequestOptions;
      Objects.requireNonNull(googleIdTokenRequestOptions, "null reference");
      this.h = googleIdTokenRequestOptions;
      this.i = sessionId;
      this.n = autoSelectEnabled;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof BeginSignInRequest)) {
         return false;
      } else {
         BeginSignInRequest request = (BeginSignInRequest)other;
         // Compares all four fields. Because the class is final, the instanceof test keeps the
         // comparison symmetric.
         return b.k.a.f.c.a_2.y(this.f, request.f) && b.k.a.f.c.a_2.y(this.h, request.h) && b.k.a.f.c.a_2.y(this.i, request.i) && this.n == request.n;
      }
   }

   @Override
   public int hashCode() {
      // Uses the same four fields as equals, with the boolean boxed, so equal requests hash alike.
      return Arrays.hashCode(new Object[]{this.f, this.h, this.i, this.n});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      // The option objects go in as nested parcelables under ids 1 and 2 with the caller's flags,
      // and the session id goes in as string field 3. Changing an id or this order changes the
      // written layout.
      b.k.a.f.e.k.m.a_2.v(parcel, 1, this.f, flags, false);
      b.k.a.f.e.k.m.a_2.v(parcel, 2, this.h, flags, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 3, this.i, false);
      // The flag is written as an int, 1 for true and 0 for false.
      int flag = this.n ? 1 : 0;
      // header of field 4, a 4-byte int
      parcel.writeInt(262148);
      parcel.writeInt(flag);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }

   public static final class GoogleIdTokenRequestOptions extends AbstractSafeParcelable {
      @RecentlyNonNull
      public static final Parcelable.Creator<GoogleIdTokenRequestOptions> CREATOR = new d_2();
      /**
       * Whether ID tokens are requested. When true, the constructor runs the server client id
       * check.
       */
      public final boolean f;
      @Nullable
      public final String h;
      @Nullable
      public final String i;
      public final boolean n;
      @Nullable
      public final List<String> p;
      @Nullable
      public final String o;

      /**
       * When idTokenRequested is false, serverClientId is not checked and null is stored as given.
       * Scopes are copied into a new list and sorted, so ["b","a"] and ["a","b"] both store
       * ["a","b"], and later changes to the caller's list do not reach this object. A null or an
       * empty scope list both store null, so the two compare equal.
       */
      public GoogleIdTokenRequestOptions(boolean idTokenRequested, @Nullable String serverClientId, @Nullable String nonce, boolean filterByAuthorizedAccounts, @Nullable String linkedServiceId, @Nullable List<String> scopes) {
         this.f = idTokenRequested;
         if (idTokenRequested) {
            b.k.a.f.c.a_2.i(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
         }

         this.h = serverClientId;
         this.i = nonce;
         this.n = filterByAuthorizedAccounts;
         ArrayList<String> sorted = null;
         if (scopes != null && !scopes.isEmpty()) {
            sorted = new ArrayList<>(scopes);
            Collections.sort(sorted);
         }

         this.p = sorted;
         this.o = linkedServiceId;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (!(other instanceof GoogleIdTokenRequestOptions)) {
            return false;
         } else {
            GoogleIdTokenRequestOptions options = (GoogleIdTokenRequestOptions)other;
            // Compares all six fields. Scope lists are compared in their sorted form, so the order
            // the caller gave them in never matters.
            return this.f == options.f && b.k.a.f.c.a_2.y(this.h, options.h) && b.k.a.f.c.a_2.y(this.i, options.i) && this.n == options.n && b.k.a.f.c.a_2.y(this.o, options.o) && b.k.a.f.c.a_2.y(this.p, options.p);
         }
      }

      @Override
      public int hashCode() {
         return Arrays.hashCode(new Object[]{this.f, this.h, this.i, this.n, this.o, this.p});
      }

      @Override
      public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
         // Fields go out in id order 1 to 6: flag, server client id, nonce, filter flag, linked
         // service id, scope list. The field o is written as id 5 and p as id 6, which is not
         // their declaration order.
         int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
         int requested = this.f ? 1 : 0;
         // header of field 1, a 4-byte int
         parcel.writeInt(262145);
         parcel.writeInt(requested);
         b.k.a.f.e.k.m.a_2.w(parcel, 2, this.h, false);
         b.k.a.f.e.k.m.a_2.w(parcel, 3, this.i, false);
         int filter = this.n ? 1 : 0;
         // header of field 4, a 4-byte int
         parcel.writeInt(262148);
         parcel.writeInt(filter);
         b.k.a.f.e.k.m.a_2.w(parcel, 5, this.o, false);
         b.k.a.f.e.k.m.a_2.y(parcel, 6, this.p, false);
         b.k.a.f.e.k.m.a_2.c0(parcel, header);
      }
   }

   public static final class PasswordRequestOptions extends AbstractSafeParcelable {
      @RecentlyNonNull
      public static final Parcelable.Creator<PasswordRequestOptions> CREATOR = new e_2();
      /**
       * Whether saved passwords are requested. This is the only state, so equality and hashing
       * rest on it alone.
       */
      public final boolean f;

      public PasswordRequestOptions(boolean passwordRequested) {
         this.f = passwordRequested;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (!(other instanceof PasswordRequestOptions)) {
            return false;
         } else {
            PasswordRequestOptions options = (PasswordRequestOptions)other;
            return this.f == options.f;
         }
      }

      @Override
      public int hashCode() {
         return Arrays.hashCode(new Object[]{this.f});
      }

      @Override
      public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
         int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
         // Written as field 1, with 1 for true and 0 for false.
         int requested = this.f ? 1 : 0;
         // header of field 1, a 4-byte int
         parcel.writeInt(262145);
         parcel.writeInt(requested);
         b.k.a.f.e.k.m.a_2.c0(parcel, header);
      }
   }
}
