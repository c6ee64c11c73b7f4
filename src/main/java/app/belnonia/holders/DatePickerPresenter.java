package app.belnonia.holders;

/**
 * What a date picker sheet hands the picked date to; the confirm handler casts it to the screen's
 * own target.
 */
public interface DatePickerPresenter {
}
