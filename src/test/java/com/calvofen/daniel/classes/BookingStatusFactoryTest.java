/*
 * Checks that BookingStatusFactory turns each status code into the matching status class, label,
 * button visibilities, aircraft-removal and final-price flags and confirm text. An unknown code
 * gives the base BookingStatus.
 */
package com.calvofen.daniel.classes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvofen.daniel.R;

import org.junit.Test;

public class BookingStatusFactoryTest {

    /**
     * Per code: the class, its label, then which of bottom buttons, confirm button, passenger
     * editing and feedback show (V), whether aircraft can be removed (R) and final prices show (F).
     */
    @Test
    public void eachStatusCodeGetsItsStatusAndAnUnknownOneTheBase() {
        // Reading a row: code 4 gives "V-V-", so bottom buttons and passenger editing show while
        // confirm and feedback do not. It also gives "-F", so aircraft cannot be removed but final
        // prices show.
        Object[][] cases = {
                {1, BookingRequestedStatus.class, R.string.REQUESTED, "VV--", "R-", R.string.confirm_booking},
                {2, BookingProcessingStatus.class, R.string.PROCESSING, "V---", "R-", R.string.confirm_booking},
                {3, BookingConfirmedStatus.class, R.string.CONFIRMED, "VV--", "RF", R.string.select_aricraft},
                {4, BookingWaitingPaymentStatus.class, R.string.PROCESSINGPAYMENT, "V-V-", "-F", R.string.see_invoice},
                {5, BookingPaymentConfirmedStatus.class, R.string.PAYMENTCONFIRMED, "--V-", "-F", R.string.confirm_booking},
                {6, BookingCompletedStatus.class, R.string.COMPLETED, "---V", "-F", R.string.confirm_booking},
                {9, BookingCanceledStatus.class, R.string.CANCELED, "----", "--", R.string.confirm_booking},
                {7, BookingStatus.class, R.string.REQUESTED, "----", "--", R.string.confirm_booking},
        };
        for (Object[] c : cases) {
            BookingStatus s = BookingStatusFactory.getStatus((Integer) c[0]);
            String shown = flag(s.getBottomButtonsVisibility()) + flag(s.getConfirmButtonVisibility())
                    + flag(s.getBottomEditVisibility()) + flag(s.getFeedbackButtonsVisibility());
            String can = (s.canRemoveAircraft() ? "R" : "-") + (s.shouldDisplayFinalPrice() ? "F" : "-");
            // Both sides are joined into one string, so a failure prints the whole row and names
            // its code.
            assertEquals("code " + c[0], c[1] + " " + c[2] + " " + c[3] + " " + c[4] + " " + c[5],
                    s.getClass() + " " + s.getBookingStatusText() + " " + shown + " " + can + " " + s.getConfirmButtonText());
        }
        assertEquals(R.color.red, BookingStatusFactory.getStatus(9).getBookingStatusColor());
        assertEquals(R.color.font_blue, BookingStatusFactory.getStatus(1).getBookingStatusColor());
    }

    private static String flag(int visibility) {
        // GONE and INVISIBLE both count as hidden.
        return visibility == View.VISIBLE ? "V" : "-";
    }
}
