package app.view3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import app.tornado.list.Payload;
import gt.n_2;
import gt.o_2;
import java.util.ArrayList;
import java.util.Map;
import paging.PagedItems;

public interface ControllerView {
  void setVisibility2(int visibility);

  void refresh();

  void showMessage(String title, String message);

  void hideKeyboard();

  void setTitle(String title);

  /**
   * Boxed, so null can be passed; implementations decide what it means.
   */
  void setProgress(Integer progress);

  void clear();

  void bindData(Map data);

  /**
   * position is boxed as well and may be null.
   */
  void bindItem(Object item, PagedItems controller, Integer position);

  void setItems(ArrayList items);

  void setItem(int position, Payload data);

  View getView();

  ImageView getImageView();

  void setSubmitListener(n_2 listener);

  void setErrorListener(o_2 listener);

  void setRetryListener(n_2 listener);

  void setCancelListener(n_2 listener);

  void setDismissListener(n_2 listener);

  void setClickListener(n_2 listener);

  void setStateListener(o_2 listener);

  /**
   * Returns a Bundle meant to be handed back to restoreState.
   */
  Bundle saveState();

  void restoreState(Bundle uiState);

  void show();

  void reset();
}
