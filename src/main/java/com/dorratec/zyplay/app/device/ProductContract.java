package com.dorratec.zyplay.app.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import java.util.List;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Contract between the product screen and its presenter.
 */
public interface ProductContract {

	interface ProductView extends BaseView<ProductPresenter> {

		/**
		 * Shown by the presenter instead of showDeviceInfo when the loaded firmware is flagged by
		 * MediaLoader.isFirmwareAffected.
		 */
		void showUnsupportedDialog();

		/**
		 * 显示设备类型名称
		 *
		 * @param deviceName device type name
		 */
		void showTypeName(String deviceName);

		/**
		 * 显示型号的名称
		 *
		 * @param modelName model name
		 */
		void showModelName(String modelName);

		/**
		 * 显示型号
		 *
		 * @param model model
		 */
		void showModel(Model model);

		/**
		 * 显示设备的别名
		 *
		 * @param resId alias res id
		 */
		void showAliasText(@StringRes int resId);

		/**
		 * 显示型号的内部标识 refId
		 *
		 * @param refId ref id
		 */
		void showRefId(int refId);

		/**
		 * 显示设备类型描述
		 *
		 * @param resId text res id
		 */
		void showTypeText(@StringRes int resId);

		/**
		 * 显示设备列表
		 *
		 * @param position     设备列表被选中项的position
		 * @param productInfos 设备列表
		 */
		void showProductList(int position, List<ProductInfoEntity.ProductInfo> productInfos);

		/**
		 * 显示使用说明按钮
		 */
		void showInstructionsButton();

		/**
		 * 显示设备类型
		 *
		 * @param type type value
		 */
		void showProductType(int type);

		/**
		 * Shown when neither the GPS nor the network location provider is enabled, in place of
		 * starting a connection.
		 */
		void showLocationDisabled();

		/**
		 * 重置界面状态为初始状态
		 */
		void resetPageState();

		/**
		 * 隐藏型号标识
		 */
		void hideModelHint();

		/**
		 * 显示设备名称
		 *
		 * @param name name
		 */
		void showProductName(String name);

		/**
		 * 显示配件提示框
		 */
		void showAccessoryTip();

		/**
		 * 显示标准的提示
		 */
		void showStandardModel();

		/**
		 * 启动配网
		 *
		 * @param productInfo product object
		 */
		void startConnect(ProductInfoEntity.ProductInfo productInfo);


		/**
		 * 申请权限
		 *
		 * @param code request code
		 */
		void requestPermission(int code);

		/**
		 * Open default camera
		 *
		 * @param bundle intent extra bundle
		 */
		void openDefaultCamera(Bundle bundle);

		/**
		 * Open sport camera
		 *
		 * @param bundle intent extra bundle
		 */
		void openSportCamera(Bundle bundle);

		/**
		 * Open pro camera
		 *
		 * @param bundle intent extra bundle
		 */
		void openProCamera(Bundle bundle);

		/**
		 * Open slr camera
		 *
		 * @param bundle intent extra bundle
		 */
		void openSlrCamera(Bundle bundle);


		/**
		 * Open black card camera
		 *
		 * @param bundle intent extra bundle
		 */
		void openBlackCardCamera(Bundle bundle);

		/**
		 * Counterpart of openBlackCardCamera, used for CameraUI.DC.
		 */
		void openSybeNix(Bundle bundle);


		/**
		 * @param refId
		 * @param instructions
		 */
		void openInstructions(int refId, ProductInfoEntity.Instructions instructions);


		/**
		 * Called after an activity result with request code 4112 and result code 4128.
		 */
		void onBleSettingsReturned();


		/**
		 * Called first on every page change, before resetPageState.
		 */
		void showProductInfo();

		/**
		 * 显示设备信息
		 *
		 * @param deviceInfo
		 * @param firmwareInfoSparseArray
		 */
		void showDeviceInfo(DeviceInfo deviceInfo, SparseArray<FirmwareInfo> firmwareInfoSparseArray);

	}

	interface ProductPresenter extends BasePresenter {

		/**
		 * Builds a DeviceInfo from the modules and their external modules, then saves it.
		 */
		void addDevice(Modules modules);

		/**
		 * 判断外部设置的型号是否与当前型号相同。注意：对于COV 01与COV 01版则认为是相同的
		 *
		 * @param model
		 *
		 * @return true： 相同的， false:不同
		 */
		boolean isSameModel(Model model);

		/**
		 * Handle ui intent result
		 *
		 * @param requestCode request code
		 * @param resultCode  result code
		 * @param data        intent data
		 */
		void handleActivityResult(int requestCode, int resultCode, Intent data);


		/**
		 * Get current model instance
		 *
		 * @return model
		 */
		Model getModel();

		/**
		 * 显示使用说明页面
		 */
		void showInstructions();

		/**
		 * Shows the type of the selected product; a product must already be selected.
		 */
		void onProductTypeRequest();

		/**
		 * Is accessory
		 *
		 * @return true if the selected product is an accessory
		 */
		boolean isAccessory();


		/**
		 * Navigate to camera
		 *
		 * @param ui camera ui
		 */
		void navigateToCamera(CameraUI ui);


		/**
		 * 点击下一步的流程处理
		 */
		void onNextClick();

		/**
		 * 设备ViewPager滑动回调
		 *
		 * @param position product position
		 */
		void onPageSelected(int position);

		/**
		 * 获取设备信息展示到UI上
		 *
		 * @param pair
		 */
		void onDeviceInfoLoaded(Pair<DeviceInfo, SparseArray<FirmwareInfo>> pair);
	}
}
