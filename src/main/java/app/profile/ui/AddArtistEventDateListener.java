/*
 * Takes the day picked in a date dialog and writes it into the shared Calendar. It stores the date
 * on the activity as zero-padded year-month-day text and shows a weekday label in the date field.
 */
package app.profile.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class AddArtistEventDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddArtistEventActivity activity;
    public final Calendar calendar;

    public AddArtistEventDateListener(Calendar calendar, AddArtistEventActivity activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        int ignored = AddArtistEventActivity.DEFAULT_FLAG;
        AddArtistEventActivity activity = this.activity;
        Calendar calendar = this.calendar;
        // This mutates the Calendar handed in at construction, so the caller's instance keeps the
        // last chosen date. The month stays zero-based, as DatePicker supplies it and Calendar
        // expects it.
        calendar.set(year, month, day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(calendar.getTime());
        // The machine-readable form is kept on the activity separately from the text shown to the
        // user.
        activity.selectedDate = date;
        com.google.android.material.textfield.TextInputLayout layoutDate = activity.getBinding().dateLayout;
        TextView editText = layoutDate.getEditText();
        // The layout may have no inner EditText. In that case only selectedDate changes and
        // nothing is displayed.
        if (editText != null) {
            // The shown label is the full weekday name in the default locale plus day/month, with
            // no year.
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE dd/MM", Locale.getDefault());
            editText.setText(formatter.format(calendar.getTime()));
        }
    }
}
