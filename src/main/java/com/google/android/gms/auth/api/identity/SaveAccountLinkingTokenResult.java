/*
 * Parcelable result that wraps one PendingIntent, which may be null. equals and hashCode both rest
 * on that single field. writeToParcel writes it as nested parcelable field 1 with the caller's
 * flags.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.g_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public class SaveAccountLinkingTokenResult extends AbstractSafeParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<SaveAccountLinkingTokenResult> CREATOR = new g_2();
   @Nullable
   public final PendingIntent f;

   /**
    * There is no null check here, unlike SavePasswordResult and BeginSignInResult, so a null
    * intent is stored as given.
    */
   public SaveAccountLinkingTokenResult(@Nullable PendingIntent pendingIntent) {
      this.f = pendingIntent;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof SaveAccountLinkingTokenResult)) {
         return false;
      } else {
         SaveAccountLinkingTokenResult result = (SaveAccountLinkingTokenResult)other;
         return a_2.y(this.f, result.f);
      }
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode over one element gives 31 plus the intent's hash code, or 31 when the
      // intent is null.
      return Arrays.hashCode(new Object[]{this.f});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.v(parcel, 1, this.f, flags, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
