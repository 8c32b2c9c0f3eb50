/*
 * Turns an integer booking status code into the BookingStatus object that decides how a booking
 * screen looks and what its buttons do. Each known code gets its own BookingStatus subclass, and
 * any other code gets the base BookingStatus. The two overloads use the same mapping. One passes
 * the adapters and the result bean into the state object; the other builds the state with no
 * arguments.
 */
package com.calvofen.daniel.classes;

import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.modle.BookingResultBean;

public class BookingStatusFactory {

  /**
   * Status codes the server-side booking uses. There is no constant for 7 or 8, so those values
   * take the default branch below.
   */
  public static final int REQUESTED = 1;
  public static final int PROCESSING = 2;
  public static final int CONFIRMED = 3;
  public static final int WAITINGPAYMENT = 4;
  public static final int PAYMENTCONFIRMED = 5;
  public static final int COMPLETED = 6;
  public static final int CANCELED = 9;

  /**
   * All three arguments go unchanged to whichever constructor is chosen, including the default
   * one, so the returned state works on the same adapters and bean the caller holds.
   */
  public static BookingStatus getStatus(int status, BookingAricraftsAdapter aricraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bookingResultBean) {
    BookingStatus result;
    switch (status) {
      case REQUESTED:
        result = new BookingRequestedStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      case PROCESSING:
        result = new BookingProcessingStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      case CONFIRMED:
        result = new BookingConfirmedStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      case WAITINGPAYMENT:
        result = new BookingWaitingPaymentStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      case PAYMENTCONFIRMED:
        result = new BookingPaymentConfirmedStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      case COMPLETED:
        result = new BookingCompletedStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      case CANCELED:
        result = new BookingCanceledStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
        break;
      // Any code not listed, for example 0, 7 or 8, gets the base BookingStatus instead of
      // failing.
      default:
        result = new BookingStatus(aricraftsAdapter, flightsAdapter, bookingResultBean);
    }
    return result;
  }

  /**
   * Same mapping as the overload above, but no adapters or bean are handed to the state object.
   */
  public static BookingStatus getStatus(int status) {
    BookingStatus result;
    switch (status) {
      case REQUESTED:
        result = new BookingRequestedStatus();
        break;
      case PROCESSING:
        result = new BookingProcessingStatus();
        break;
      case CONFIRMED:
        result = new BookingConfirmedStatus();
        break;
      case WAITINGPAYMENT:
        result = new BookingWaitingPaymentStatus();
        break;
      case PAYMENTCONFIRMED:
        result = new BookingPaymentConfirmedStatus();
        break;
      case COMPLETED:
        result = new BookingCompletedStatus();
        break;
      case CANCELED:
        result = new BookingCanceledStatus();
        break;
      default:
        result = new BookingStatus();
    }
    return result;
  }
}
