/*
 * Parcelable request carrying a PendingIntent, service id, account name, scope list and optional
 * linked service id, written as fields 1 to 5. Equality treats the scope list as an unordered
 * collection, and hashCode hashes the scopes as a set to agree with that.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import b.k.a.f.b.a.f.f_2;
import b.k.a.f.c.a_2;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SaveAccountLinkingTokenRequest extends AbstractSafeParcelable implements ReflectedParcelable {
   @RecentlyNonNull
   public static final Parcelable.Creator<SaveAccountLinkingTokenRequest> CREATOR = new f_2();
   public final PendingIntent f;
   public final String h;
   public final String i;
   public final List<String> n;
   @Nullable
   public final String o;

   /**
    * Stores every argument as given, with no null checks. The scope list is kept by reference, so
    * later changes to the caller's list show up in this object.
    */
   public SaveAccountLinkingTokenRequest(PendingIntent pendingIntent, String serviceId, String accountName, List<String> scopes, @Nullable String linkedServiceId) {
      this.f = pendingIntent;
      this.h = serviceId;
      this.i = accountName;
      this.n = scopes;
      this.o = linkedServiceId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (!(other instanceof SaveAccountLinkingTokenRequest)) {
         return false;
      } else {
         SaveAccountLinkingTokenRequest request = (SaveAccountLinkingTokenRequest)other;
         // Scopes match when the sizes are equal and each list contains all of the other's
         // elements, so ["a","b"] equals ["b","a"]. With duplicates, ["a","a","b"] also equals
         // ["a","b","b"], since both have size 3 and the same distinct elements.
         return this.n.size() == request.n.size() && this.n.containsAll(request.n) && a_2.y(this.f, request.f) && a_2.y(this.h, request.h) && a_2.y(this.i, request.i) && a_2.y(this.o, request.o);
      }
   }

   @Override
   public int hashCode() {
      // The scopes hash as a set, as equals ignores their order.
      return Arrays.hashCode(new Object[]{this.f, this.h, this.i, this.n == null ? null : new HashSet<>(this.n), this.o});
   }

   @Override
   public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
      int header = b.k.a.f.e.k.m.a_2.S(parcel, 20293);
      b.k.a.f.e.k.m.a_2.v(parcel, 1, this.f, flags, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 2, this.h, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 3, this.i, false);
      // The scope list goes out as field 4, in the order it is stored.
      b.k.a.f.e.k.m.a_2.y(parcel, 4, this.n, false);
      b.k.a.f.e.k.m.a_2.w(parcel, 5, this.o, false);
      b.k.a.f.e.k.m.a_2.c0(parcel, header);
   }
}
