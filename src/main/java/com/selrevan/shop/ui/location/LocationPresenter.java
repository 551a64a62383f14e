/*
 * Relays each location-screen request from the view to the DataSource and routes the reply back.
 * Every method passes a fresh DataCallback: its success branch hands the view data.toString(), and
 * its failure branch forwards the code and message unchanged. The constructor registers the
 * presenter with the view through setPresenter. No state is kept between calls beyond the two
 * final references.
 */
package com.selrevan.shop.ui.location;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class LocationPresenter implements LocationContract.Presenter {

  private final DataSource dataRepository;
  private final LocationContract.View view;

  public LocationPresenter(DataSource dataRepository,
      LocationContract.View view) {
    this.dataRepository = dataRepository;
    this.view = view;
    // Both fields are assigned before this call, so the view can call back into the presenter from
    // inside setPresenter.
    view.setPresenter(this);
  }

  @Override public void getNearbyStore(ArrayMap arrayMap) {
    dataRepository.getNearbyStore(arrayMap, new DataSource.DataCallback() {
      @Override public void onDataLoaded(Object data) {
        // The view receives the payload only as a string and must parse it itself; a null payload
        // would throw NullPointerException here.
        view.getNearbyStoreSuccess(data.toString());
      }

      @Override public void onDataNotAvailable(Integer code , String msg) {
        view.getNearbyStoreFail(code , msg);
      }
    });
  }

  @Override public void getNearStoreSwiper() {
    dataRepository.getNearStoreSwiper( new DataSource.DataCallback() {
      @Override public void onDataLoaded(Object data) {
        view.getNearStoreSwiperSuccess(data.toString());
      }

      @Override public void onDataNotAvailable(Integer code , String msg) {
        view.getNearStoreSwiperFail(code , msg);
      }
    });
  }

  @Override public void onNearTypeChoice() {
    dataRepository.onNearTypeChoice(new DataSource.DataCallback() {
      @Override public void onDataLoaded(Object data) {
        view.onNearTypeChoiceSuccess(data.toString());
      }

      @Override public void onDataNotAvailable(Integer code , String msg) {
        view.onNearTypeChoiceFail(code , msg);
      }
    });
  }

  /**
   * Collect and cancel-collect take the same kind of ArrayMap of parameters and differ only in the
   * repository method and view callbacks they use.
   */
  @Override public void onCollectShop(ArrayMap arrayMap) {
    dataRepository.onCollectShop(arrayMap, new DataSource.DataCallback() {
      @Override public void onDataLoaded(Object data) {
        view.onCollectShopSuccess(data.toString());
      }

      @Override public void onDataNotAvailable(Integer code, String msg) {
        view.onCollectShopFail(code , msg);
      }
    });
  }

  @Override public void onCancelCollectShop(ArrayMap arrayMap) {
    dataRepository.onCancelCollectShop(arrayMap, new DataSource.DataCallback() {
      @Override public void onDataLoaded(Object data) {
        view.onCancelCollectShopSuccess(data.toString());
      }

      @Override public void onDataNotAvailable(Integer code, String msg) {
        view.onCancelCollectShopFail(code , msg);
      }
    });
  }

}
