/*
 * Click listener that runs a stored zero-argument function on every click, calling it the same way
 * in each mode.
 */
package app.artistdetail;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generic click listener that invokes a zero-argument lambda.
 */
public final class InvokeClickListener implements View.OnClickListener {

  public final int mode;
  public final Function0 action;

  public InvokeClickListener(Function0 action, int mode) {
    this.mode = mode;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0:
        Function0 intent = (Function0) action;
        // Only mode 0 checks the function for null first and throws a null-check error; the other
        // modes fail on invoke with a null pointer instead.
        Intrinsics.checkNotNullParameter(intent, "$intent");
        Function0 click = intent;
        click.invoke();
        break;
      case 1:
        ((Function0) action).invoke();
        break;
      case 2:
        ((Function0) action).invoke();
        break;
      case 3:
        ((Function0) action).invoke();
        break;
      default:
        action.invoke();
        break;
    }
  }
}
