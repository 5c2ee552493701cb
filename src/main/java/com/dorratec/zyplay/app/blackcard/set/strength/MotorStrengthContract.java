package com.dorratec.zyplay.app.blackcard.set.strength;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;

import java.util.List;

import mvp.BaseView;
import mvp.BasePresenter;

/**
 * Contract for the motor strength screen. Strengths travel as pairs of a display label and the
 * protocol value.
 */
public interface MotorStrengthContract {

    interface MotorStrengthView extends BaseView<MotorStrengthPresenter> {

        /**
         * 显示强度列表
         *
         * @param strengthList 要显示的强度
         */
        void showStrengths(List<Pair<String, Strength>> strengthList);

        /**
         * 获取强度
         *
         * @param strength 强度
         * @return 强度标签
         */
        String getStrengthLabel(Strength strength);

        /**
         * 选择强度
         *
         * @param index 索引
         */
        void selectStrength(int index);
    }

    /**
     * getStrengths returns the list built by the last loadStrengths call, or null before the first
     * one.
     */
    interface MotorStrengthPresenter extends BasePresenter {

        /**
         * 加载强度
         */
        void loadStrengths();

        /**
         * 选择强度
         *
         * @param pos 当前位置
         */
        void onStrengthSelected(int pos);

        /**
         * 获取强度列表
         *
         * @return 强度列表
         */
        List<Pair<String, Strength>> getStrengths();
    }
}
