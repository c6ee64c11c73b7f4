package app.artistdetail;

import android.view.View;

import functions.ZeroArgFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generic click listener that invokes a zero-argument lambda.
 */
public final class InvokeClickListener implements View.OnClickListener {

  public final int mode;
  public final ZeroArgFunction action;

  public InvokeClickListener(ZeroArgFunction action, int mode) {
    this.mode = mode;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    // Every mode just invokes the action. Only mode 0 null-checks it first; the others fail with
    // NullPointerException on a null action.
    switch (mode) {
      case 0:
        ZeroArgFunction intent = (ZeroArgFunction) action;
        Intrinsics.checkNotNullParameter(intent, "$intent");
        ZeroArgFunction click = intent;
        click.invoke();
        break;
      case 1:
        ((ZeroArgFunction) action).invoke();
        break;
      case 2:
        ((ZeroArgFunction) action).invoke();
        break;
      case 3:
        ((ZeroArgFunction) action).invoke();
        break;
      default:
        action.invoke();
        break;
    }
  }
}
