/*
 * Same callbacks as iSearchResultAction without the item argument, plus toolbar setup.
 */
package com.calvofen.daniel.classes;

public interface iSearchResultFragment {

  void setToolBar();

  void onClickLeftButton();

  void start();

  void onAddItem();

  void onDeleteItem();

}
