/*
 * View contract for a screen controller. It covers selection, refreshing, messages, keyboard,
 * title, background, binding of data and items, access to the root view and image, event listeners
 * and saving or restoring UI state. The listener setters take Kotlin function types of arity two
 * or three. What arguments the listeners receive is left to implementations.
 */
package app.view3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import app.tornado.list.Payload;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;
import java.util.Map;
import androidx.paging.PagedList;

public interface ControllerView {
  void setSelectorIndex(int index);

  void refresh();

  void showMessage(String title, String message);

  void hideKeyboard();

  void setTitle(String title);

  void setBlockBackgroundColor(Integer color);

  void clear();

  void bindData(Map data);

  void bindItem(Object item, PagedList controller, Integer position);

  void setItems(ArrayList items);

  void setItem(int position, Payload data);

  View getView();

  ImageView getImageView();

  void setSubmitListener(Function2 listener);

  void setErrorListener(Function3 listener);

  void setRetryListener(Function2 listener);

  void setCancelListener(Function2 listener);

  void setDismissListener(Function2 listener);

  void setClickListener(Function2 listener);

  void setStateListener(Function3 listener);

  /**
   * Returns a Bundle of UI state, and restoreState takes a Bundle back in.
   */
  Bundle saveState();

  void restoreState(Bundle uiState);

  void show();

  void reset();
}
