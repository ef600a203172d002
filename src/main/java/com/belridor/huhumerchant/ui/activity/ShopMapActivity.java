/*
 * Lets a merchant pick a shop location on a map and returns it to the caller as a ShopAddress. A
 * location fix from BDLocationUtils centers the map once and starts a reverse geocode. Each time
 * the map stops moving, the point under the screen center is reverse-geocoded too, and the
 * listener fills the name and address texts, the coordinates and the city code from the first
 * nearby POI. A search screen can replace the spot instead, and tv_ok packs the current texts,
 * coordinates and city code into result 101. mCurrentLat, mCurrentLon and cityCode are shared, and
 * whichever callback ran last decides their values.
 */
package com.belridor.huhumerchant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.baidu.service.InverseLocation;
import com.belridor.huhumerchant.model.entity.ShopAddress;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.utils.BDLocationUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopMapActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb)
    TextView cb;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The latest fix, stored even when it is null; the geocode listener falls back to it when no
     * POI is found.
     */
    BDLocation bdLocation;
    private BaiduMap baiduMap;
    private MyLocationData locData;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Kept as strings and written by the fix, by each map stop, by the geocode result and by a
     * search pick; they go into the ShopAddress as they stand and stay empty until the first of
     * these runs.
     */
    private String mCurrentLat = "";
    private String mCurrentLon = "";
    BitmapDescriptor mCurrentMarker;
    /**
     * Lets only the first fix move the camera, so later fixes leave the map where the user has
     * dragged it.
     */
    boolean isFirstLoc = true;
    /**
     * Sent to the search screen as "cityStr"; stays empty until the first fix arrives.
     */
    private String cityStr = "";
    private LatLng llF;
    /**
     * The center pin, added once the map has loaded; until then, map stops update the coordinates
     * but start no geocode.
     */
    private Marker mMarkerF;
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_p);
    /**
     * Screen pixel where the pin was fixed; the hop animation is built around it, and it is null
     * before the map loads.
     */
    private Point mScreenCenterPoint;
    private String cityCode;

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("确定商家地址");
        ntb.setRightImagSrc2(R.mipmap.ic_title_search);
        // Both the title bar's search icon and the rl row open the search screen with request code
        // 200 and the current city.
        ntb.setOnRightImagListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cityStr", cityStr);
                startActivityForResult(ShopMapSearchActivity.class, bundle, 200);
            }
        });
        // initMap() is called right after the request, without waiting for the user's answer; a
        // refusal only closes the screen once the answer comes.
        requestPermission();
        initMap();
    }

    @OnClick({R.id.rl, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl:
                Bundle bundle = new Bundle();
                bundle.putString("cityStr", cityStr);
                startActivityForResult(ShopMapSearchActivity.class, bundle, 200);
                break;
            case R.id.tv_ok:
                // The ShopAddress carries the on-screen texts together with the last stored
                // coordinates and city code; 101 is the result code the caller receives.
                String detail = etAddressDetail.getText().toString();
                String addressName = tvName.getText().toString();
                String addressContent = tvContent.getText().toString();
                Intent intent = new Intent();
                ShopAddress shopAddress = new ShopAddress();
                shopAddress.addressName = addressName;
                shopAddress.addressContent = addressContent;
                shopAddress.addressDetail = detail;
                shopAddress.latitude = "" + mCurrentLat;
                shopAddress.longitude = "" + mCurrentLon;
                shopAddress.cityCode = cityCode;
                intent.putExtra("item", shopAddress);
                setResult(101, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from the search screen is handled, that is request 200 with result 100. Its
        // key and address fill the texts, its point becomes the coordinates, and the camera moves
        // there at zoom 20.
        if (requestCode == 200 && resultCode == 100) {
            SuggestionResult.SuggestionInfo item = data.getParcelableExtra("item");
            tvName.setText(item.key);
            tvContent.setText(item.address);
            mCurrentLat = "" + item.pt.latitude;
            mCurrentLon = "" + item.pt.longitude;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(item.pt).zoom(20.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is released before super.onDestroy() unbinds the views.
        baiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        super.onDestroy();
        // The shared geocoder and the location client are released too, since both report into
        // listeners that touch this activity's views.
        InverseLocation.getInstance().destroy();
        BDLocationUtils.close();
    }

    private void initMap() {
        baiduMap = map.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The true flag turns on direction display for the my-location layer, which uses
        // mCurrentMarker as its icon.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.setMyLocationEnabled(true);
        // From here on, fixes arrive in MyLocationListenner.onReceiveLocation.
        BDLocationUtils.initBD(this, new MyLocationListenner());
    }

    @Override
    public void initListener() {
        super.initListener();

        // Runs once the map has drawn, when the projection can turn the camera target into a
        // pixel. The pin is fixed to that screen point, so it stays centered while the map slides
        // beneath it.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (baiduMap.getMapStatus() != null) {
                    llF = baiduMap.getMapStatus().target;
                    mScreenCenterPoint = baiduMap.getProjection().toScreenLocation(llF);
                    MarkerOptions options = new MarkerOptions().position(llF)
                            .icon(bdA).perspective(true)
                            .fixedScreenPosition(mScreenCenterPoint);
                    mMarkerF = (Marker) baiduMap.addOverlay(options);
                }
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            public void onMapStatusChange(MapStatus mapStatus) {

            }

            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                int[] position = new int[2];
                map.getLocationOnScreen(position);
                // The center is the view's on-screen origin plus half its size; for example,
                // origin (0, 150) on a 1080x1600 view gives pixel (540, 950), which is then turned
                // back into a coordinate.
                Point point = new Point(position[0] + map.getWidth() / 2, position[1] + map.getHeight() / 2);
                if (baiduMap != null && baiduMap.getProjection() != null) {
                    LatLng ll = baiduMap.getProjection().fromScreenLocation(point);
                    mCurrentLat = "" + ll.latitude;
                    mCurrentLon = "" + ll.longitude;
                    KLog.i("中心点坐标:" + ll.latitude + "--" + ll.longitude);
                    // Before the pin exists, the coordinates are still updated, but no hop and no
                    // geocode take place.
                    if (mMarkerF == null) {
                        return;
                    }
                    //执行Marker动画
                    mMarkerF.setAnimation(getTransformationPoint());
                    mMarkerF.startAnimation();
                    // The answer arrives in onGetGeoCoderResultListener, which may replace the
                    // coordinates just stored with those of the nearest POI.
                    InverseLocation.getInstance().startSearch(ll, onGetGeoCoderResultListener);
                }
            }
        });

    }

    /**
     * @return Transformation
     * @Description:返回移动动画
     */
    private com.baidu.mapapi.animation.Animation getTransformationPoint() {
        if (mScreenCenterPoint != null) {

            // The pin rises 100 pixels above the center and comes back over 500 ms; one repeat in
            // RESTART mode plays this hop twice.
            Point finalDownPoint = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            //position动画效果
            com.baidu.mapapi.animation.Transformation transformation =
                    new com.baidu.mapapi.animation.Transformation(mScreenCenterPoint, finalDownPoint, mScreenCenterPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(com.baidu.mapapi.animation.Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            //设置animationlistener 可以监听动画开始、重复、结束时执行响应的操作
            transformation.setAnimationListener(new com.baidu.mapapi.animation.Animation.AnimationListener() {

                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationRepeat() {

                }

                @Override
                public void onAnimationEnd() {

                }

                public void onAnimationCancel() {

                }
            });
            return transformation;
        }
        // Without a center point there is no anchor for the motion, so no animation is built.
        return null;
    }

    /**
     * Receives each fix from the location client started in initMap().
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored before the null check, so a null fix also clears the fallback used by the
            // geocode listener.
            bdLocation = location;
            if (location == null || map == null)
                return;
            mCurrentLat = "" + location.getLatitude();
            mCurrentLon = "" + location.getLongitude();
            // The city code taken from the fix is overwritten by the reverse geocode's adcode once
            // that answer comes in.
            cityCode = location.getAddress().adcode;
            cityStr = location.getCity();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Every fix, not only the first, starts a reverse geocode of the fix point, which
            // refreshes the texts each time the client reports.
            InverseLocation.getInstance().startSearch(ll, onGetGeoCoderResultListener);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(20.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            UIUtils.showToast("你拒绝了权限申请有些功能不能使用");
                            finish();
                        }
                    }
                });
    }

    /**
     * Used for both the fix searches and the map-stop searches; only the reverse-geocode callback
     * does any work.
     */
    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A null result or a null POI list leaves the texts, the coordinates and the city code
            // unchanged.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.getPoiList() == null) {
                return;
            }
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            // getAdcode() is numeric, so the city code becomes its decimal string; for example,
            // 123456 becomes "123456".
            cityCode = "" + reverseGeoCodeResult.getAdcode();
            if (!poiList.isEmpty()) {
                // The first POI wins: its name and address fill the texts, and its own coordinates
                // replace the searched point's, so the returned spot can sit slightly off the pin.
                PoiInfo poiInfo = poiList.get(0);
                tvName.setText(poiInfo.name);
                tvContent.setText(poiInfo.address);
                mCurrentLat = "" + poiInfo.location.latitude;
                mCurrentLon = "" + poiInfo.location.longitude;

            } else {
                int[] position = new int[2];
                // position is not filled here and stays {0, 0}, so the point is simply half the
                // view's width and half its height.
                Point point = new Point(position[0] + map.getWidth() / 2, position[1] + map.getHeight() / 2);
                if (baiduMap != null && baiduMap.getProjection() != null) {
                    LatLng ll = baiduMap.getProjection().fromScreenLocation(point);
                    mCurrentLat = "" + ll.latitude;
                    mCurrentLon = "" + ll.longitude;
                    KLog.i("中心点坐标:" + ll.latitude + "--" + ll.longitude);
                    if (mMarkerF == null) {
                        return;
                    }
                    //执行Marker动画
                    mMarkerF.setAnimation(getTransformationPoint());
                    mMarkerF.startAnimation();
                    // The map center is searched in turn only when this empty result was for
                    // another point, such as a location fix; else it would answer the same again.
                    LatLng searched = reverseGeoCodeResult.getLocation();
                    if (searched != null && (searched.latitude != ll.latitude || searched.longitude != ll.longitude)) {
                        InverseLocation.getInstance().startSearch(ll, onGetGeoCoderResultListener);
                    }
                    // The fix's street, address, city and coordinates are shown and returned
                    // together.
                    if (bdLocation != null) {
                        tvName.setText(bdLocation.getStreet());
                        tvContent.setText(bdLocation.getAddrStr());
                        mCurrentLat = "" + bdLocation.getLatitude();
                        mCurrentLon = "" + bdLocation.getLongitude();
                        cityCode = bdLocation.getAddress().adcode;
                        KLog.e("getStreet=" + bdLocation.getStreet() + ",,,getAddrStr=" + bdLocation.getAddrStr());
                    }

                    String detail = reverseGeoCodeResult.getAddressDetail().street;
                }
            }
        }
    };

    /**
     * The screen has no presenter; it runs on the map SDK's callbacks alone.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_shop_map;
    }
}
