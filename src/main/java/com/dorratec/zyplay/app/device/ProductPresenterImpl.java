/*
 * Drives the product selection screen. start asks the repository for products, and the callback
 * stores the list and shows it at the repository's saved index. Page swipes set selectedIndex and
 * currentModel and push model, name, type and instruction details to the view. The next step
 * either shows an accessory tip or checks location services and permission before connecting.
 * onPageSelected must run after the list arrives and before onNextClick or onProductTypeRequest,
 * since both index productList with selectedIndex.
 */
package com.dorratec.zyplay.app.device;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.util.Pair;

import app.control.DoubleValue;
import control.PermissionChecker;

import app.viewmodel.ResultCallback;

import util.ServiceProvider;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.data.source.Product;
import com.dorratec.zyplay.app.data.source.ProductDataSource;

import manager.DeviceManager;

import java.util.List;
import java.util.Objects;

import system.SystemInfo;

import media.MediaLoader;

/**
 * Product presenter implement class.
 */

public class ProductPresenterImpl implements ProductContract.ProductPresenter {

	/**
	 * Any activity result carrying this code starts connecting to the selected product, whatever
	 * its resultCode.
	 */
	public static final int REQUEST_CODE_LOCATION = 0x01;

	/**
	 * Stays -1 until a page is selected; showInstructions and isAccessory check for that value.
	 */
	public int selectedIndex = -1;

	public Model currentModel = Model.UNKNOWN;

	public final ProductContract.ProductView view;

	public List<ProductInfoEntity.ProductInfo> productList;

	public final ProductDataSource repository;

	/**
	 * The page shown comes from the repository's saved index, not from selectedIndex.
	 */
	public ResultCallback<List<ProductInfoEntity.ProductInfo>> productListCallback = new ResultCallback<List<ProductInfoEntity.ProductInfo>>() {
		@Override
		public void onResult(List<ProductInfoEntity.ProductInfo> productInfos) {
			ProductPresenterImpl.this.productList = productInfos;
			view.showProductList(repository.getSelectedIndex(), productInfos);
		}
	};

	public final DeviceManager deviceManager;

	/**
	 * requireNonNull throws NullPointerException for a null view or repository before the
	 * presenter registers itself.
	 */
	public ProductPresenterImpl(ProductContract.ProductView view, ProductDataSource repository) {
		this.view = Objects.requireNonNull(view);
		this.repository = Objects.requireNonNull(repository);
		deviceManager = DeviceManager.Holder.getInstance();
		view.setPresenter(this);
	}

	@Override
	public void addDevice(Modules modules) {
		// Records the main module's OTA code, version and SSID, plus one sub-model per external
		// module, then saves the result through the device manager.
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setSerial(modules.getModel().getOtaCode());
		deviceInfo.setVer(modules.getVersion());
		deviceInfo.setDeviceName(modules.getSsid());
		if (modules.getExternal() != null) {
			for (Modules.External e : modules.getExternal()
			) {
				DeviceInfo.Model model = new DeviceInfo.Model();
				model.setSerial(e.getModel().getOtaCode());
				model.setVersion(e.getVersion());
				model.setName(e.getName());
				deviceInfo.getSubModels().add(model);
			}
		}

		deviceManager.saveDevice(deviceInfo);
	}

	@Override
	public boolean isSameModel(Model model) {
		// The match is one-way. A current COV_01 accepts COV_01_R, but a current COV_01_R compared
		// with COV_01 falls through to equality and returns false.
		if (currentModel == Model.COV_01) {
			switch (model) {
				case COV_01:
				case COV_01_R:
					return true;
				default:
					return false;
			}
		}

		return currentModel == model;
	}

	@Override
	public void start() {
		repository.fetchProducts(SystemInfo.getInstance(), productListCallback);
	}

	/**
	 * Either provider counts. If a lookup throws, network counts as off and GPS keeps whatever it
	 * held before the throw.
	 */
	public final boolean isLocationEnabled() {
		boolean gps_enabled = false;
		boolean network_enabled;
		try {
			LocationManager lm = ServiceProvider.Holder.INSTANCE.getLocationManager();
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			ex.printStackTrace();
			network_enabled = false;
		}

		return gps_enabled || network_enabled;
	}

	/**
	 * Checks run in order: location services, then permission, and only then connect with
	 * productList at selectedIndex.
	 */
	public final void checkLocationAndScan() {
		if(isLocationEnabled()) {
			if(PermissionChecker.hasPermission()) {
				view.startConnect(productList.get(selectedIndex));
			}else {
				view.requestPermission(REQUEST_CODE_LOCATION);
			}
		}else {
			view.showLocationDisabled();
		}

	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_LOCATION) {
			view.startConnect(productList.get(selectedIndex));
		}
		// A 5001/5002 result pushes the repository's current list through the same callback start
		// uses, refreshing productList and the display.
		if (requestCode == 5001 && resultCode == 5002) {
			productListCallback.onResult(repository.getProductList());
		}else if (requestCode == 4112 && resultCode == 4128) {
			view.onBleSettingsReturned();
		}
	}

	@Override
	public void release() {

	}

	@Override
	public Model getModel() {
		return currentModel;
	}

	@Override
	public void showInstructions() {
		// Only the first instructions entry of the selected product is opened.
		if (selectedIndex != -1 && productList != null && !productList.isEmpty()) {
			ProductInfoEntity.ProductInfo productInfo = productList.get(selectedIndex);
			ProductInfoEntity.Instructions instructions = productInfo.getInstructions().get(0);
			view.openInstructions(productInfo.getRefId(), instructions);
		}
	}

	@Override
	public void onProductTypeRequest() {
		// UI request product type
		view.showProductType(productList.get(selectedIndex).getType());
	}

	@Override
	public boolean isAccessory() {
		// The bounds check makes this false for the initial -1 or for an index past the list.
		if (selectedIndex >= 0 && productList != null && selectedIndex < productList.size()) {
			ProductInfoEntity.ProductInfo productInfo = productList.get(selectedIndex);
			return productInfo != null && productInfo.getType() == Product.ProductType.TYPE_ACCESSORY.getValue();
		}
		return false;
	}

	@Override
	public void navigateToCamera(CameraUI ui) {
		// Every branch receives the same bundle; any value not listed opens the default camera.
		Bundle bundle = ui.getArgument();

		switch (ui) {
			case SPORT:
				view.openSportCamera(bundle);
				break;
			case PRO:
				 view.openProCamera(bundle);
				 break;
			case SLR:
				view.openSlrCamera(bundle);
				break;
			case BLACK_CARD:
				view.openBlackCardCamera(bundle);
				break;
			case DC:
				view.openSybeNix(bundle);
				break;
			default:
				view.openDefaultCamera(bundle);
				break;
		}
	}

	@Override
	public void onNextClick() {
		if (isAccessory()) {
			view.showAccessoryTip();
		}else {
            checkLocationAndScan();

		}
	}

	@Override
	public void onPageSelected(int position) {
		// The index and the saved position update even when the list is null or shorter, but view
		// details are pushed only when the list covers the position.
		selectedIndex = position;
		view.showProductInfo();
		view.resetPageState();

		repository.saveSelectedPosition(position);
		if (productList != null && productList.size() > position) {
			ProductInfoEntity.ProductInfo productInfo = productList.get(position);
			currentModel = Model.from(productInfo.getRefId());

			view.showModel(currentModel);

			// The two lab models show their name and refId and hide the hint; every other model
			// gets the standard display.
			if (currentModel == Model.WEEBILL_LAB || currentModel == Model.CRANE3_LAB) {
				view.showModelName(currentModel.getName());
				view.showRefId(productInfo.getRefId());
				view.hideModelHint();
			} else {
				view.showStandardModel();
			}

			// instructions button
			List<ProductInfoEntity.Instructions> instructions = productInfo.getInstructions();
			if (instructions != null && !instructions.isEmpty()) {
				view.showInstructionsButton();
			}

			// An alias of 0 means no string resource, so the first model's name is shown instead.
			if (productInfo.getAlias() == 0) {
				view.showProductName(productInfo.getModel()[0].getName());
			} else {
				view.showAliasText(productInfo.getAlias());
			}

			int type = Product.ProductType.from(productInfo.getType());

			// A type of 0 shows an empty name; any other value is passed as a string resource id.
			if (type == 0) {
				view.showTypeName("");
			} else {
				view.showTypeText(type);
			}
		}
	}

	@Override
	public void onDeviceInfoLoaded(Pair<DeviceInfo, SparseArray<FirmwareInfo>> pair) {
		// A null pair or a missing DeviceInfo is ignored with no view call.
		if (pair == null || pair.first == null) {
			return;
		}
		DeviceInfo deviceInfo = pair.first;
		SparseArray<FirmwareInfo> appFirmwareInfo = pair.second;
		Model model = Model.from(deviceInfo.getSerial());
		DoubleValue fota = deviceInfo.getVer();

		// Because && binds tighter than ||, each model is paired with its own threshold: SMOOTHQ2
		// with 1.95 and P1 with 1.93. An affected version shows the unsupported dialog instead of
		// the device info.
		if (model == Model.SMOOTHQ2 && MediaLoader.isFirmwareAffected(new DoubleValue(1.95), fota)
				|| model == Model.P1 && MediaLoader.isFirmwareAffected(new DoubleValue(1.93), fota)) {
			view.showUnsupportedDialog();
		}else {
			view.showDeviceInfo(deviceInfo, appFirmwareInfo);
		}
	}
}
