/*
 * Selection mode for search results. The left button posts a "toggle" event that carries the
 * clicked item, which may be null. start hides the badge. Adding and deleting do nothing here.
 */
package com.calvofen.daniel.classes;

import android.support.annotation.Nullable;

import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.modle.JCSR_Item;

import de.greenrobot.event.EventBus;

public class SearchResultsSelectAircraft implements iSearchResultAction {

  @Override
  public void onClickLeftButton(@Nullable JCSR_Item item) {
    SearchResultEvent event = new SearchResultEvent("toggle");
    event.setObject(item);
    EventBus.getDefault().post(event);
  }

  @Override
  public void onAddItem() {
  }

  @Override
  public void onDeleteItem() {
  }

  @Override
  public void start(@Nullable JCSR_Item item) {
    SearchResultEvent event = new SearchResultEvent("hide_badge");
    EventBus.getDefault().post(event);
  }
}
