/*
 * Abstract component view that stores one data item of type T and an InfoEventListener, each a
 * public field also reachable through plain getter and setter pairs.
 */
package app.info.model;

import android.content.Context;

import app.ui.base.ComponentView;

public abstract class InfoComponent<T> extends ComponentView {
  public T data;
  public InfoEventListener infoEventListener;

  public InfoComponent(Context context) {
    super(context);
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public InfoEventListener getInfoEventListener() {
    return infoEventListener;
  }

  public void setInfoEventListener(InfoEventListener infoEventListener) {
    this.infoEventListener = infoEventListener;
  }
}
