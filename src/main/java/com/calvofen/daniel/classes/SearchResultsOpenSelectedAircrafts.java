/*
 * One search-result mode that drives the results screen only through SearchResultEvents on the
 * default EventBus. start asks for the "list" view and refreshes the badge. The left button asks
 * for the "selected" view, and each add or delete refreshes the badge again. The item argument is
 * never read.
 */
package com.calvofen.daniel.classes;

import android.support.annotation.Nullable;

import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.modle.JCSR_Item;

import de.greenrobot.event.EventBus;

public class SearchResultsOpenSelectedAircrafts implements iSearchResultAction {

  @Override
  public void onClickLeftButton(@Nullable JCSR_Item item) {
    SearchResultEvent event = new SearchResultEvent("selected");
    EventBus.getDefault().post(event);
  }

  @Override
  public void start(@Nullable JCSR_Item item) {
    SearchResultEvent event = new SearchResultEvent("list");
    EventBus.getDefault().post(event);
    updateBadge();
  }

  @Override
  public void onAddItem() {
    updateBadge();
  }

  @Override
  public void onDeleteItem() {
    updateBadge();
  }

  /**
   * Shared by start, onAddItem and onDeleteItem, so the badge is refreshed after every change.
   */
  private void updateBadge() {
    SearchResultEvent event = new SearchResultEvent("update_badge");
    EventBus.getDefault().post(event);
  }
}
