/*
 * Callbacks a search-result mode handles: a left-button click and start, each with an optional
 * item, plus item add and delete.
 */
package com.calvofen.daniel.classes;

import android.support.annotation.Nullable;

import com.calvofen.daniel.modle.JCSR_Item;

public interface iSearchResultAction {

  void onClickLeftButton(@Nullable JCSR_Item item);

  void start(@Nullable JCSR_Item item);

  void onAddItem();

  void onDeleteItem();

}
