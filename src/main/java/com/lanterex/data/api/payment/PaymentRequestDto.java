/*
 * Carries a user id and a plan id as an immutable serializable request. The constructor that takes
 * seen0 serves deserialization and requires both fields. The two-argument constructor builds the
 * value directly in code and makes no check.
 */
package com.lanterex.data.api.payment;

import payment.PaymentRequestDtoCompanion;
import payment.PaymentRequestDtoSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PaymentRequestDto {
   public final int userId;
   public final int planId;
   public static final PaymentRequestDtoCompanion Companion = new PaymentRequestDtoCompanion();

   public PaymentRequestDto(int seen0, int userId, int planId) {
      super();
      // Both fields are required in the serialized input
      if (3 != (seen0 & 3)) {
         // With seen0 = 1, only the user id was seen. 1 & 3 = 1, which differs from 3, so this
         // throws and the fields are never assigned. The serializer's descriptor is passed so the
         // error can describe which fields were expected.
         PluginExceptionsKt.throwMissingFieldException(
            seen0, 3, PaymentRequestDtoSerializer.INSTANCE.getDescriptor()
         );
      }
      this.userId = userId;
      this.planId = planId;
   }

   /**
    * Used when the request is built in code. There is no mask here, so any two ints are accepted.
    */
   public PaymentRequestDto(int userId, int planId) {
      this.userId = userId;
      this.planId = planId;
   }

   @Override
   public final java.lang.String toString() {
      int userId = this.userId;
      int planId = this.planId;
      return "PaymentRequestDto(user_id=" + userId + ", plan_id=" + planId + ")";
   }

   @Override
   public final int hashCode() {
      // User 7 with plan 2 hashes to 7*31+2 = 219. Large ids overflow and wrap, as int arithmetic
      // does.
      return this.userId * 31 + this.planId;
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentRequestDto)) {
         return false;
      } else {
         if (this.userId != ((PaymentRequestDto) other).userId) {
            return false;
         } else {
            return this.planId == ((PaymentRequestDto) other).planId;
         }
      }
   }
}
