/*
 * Fixed list of province-level region names for a selection list, with a prompt entry at index 0.
 * The static initializer fills provinceNames once, when the class loads. It then builds
 * provinceList, a parallel list of one-entry maps under "key". getInstance returns a singleton,
 * but both accessors are static and read the same static lists.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProvinceData {
    private static ProvinceData instance = null;
    private static final ArrayList provinceNames = new ArrayList();
    private static final ArrayList provinceList = new ArrayList();

    private ProvinceData() {
    }

    public static ProvinceData getInstance() {
        if (instance == null) {
            instance = new ProvinceData();
        }
        return instance;
    }

    static {
        // Index 0 is the prompt, not a region, so real choices start at 1. There are 35 entries,
        // indices 0 to 34.
        provinceNames.add("请选择城市");
        provinceNames.add("北京市");
        provinceNames.add("天津市");
        provinceNames.add("上海市");
        provinceNames.add("重庆市");
        provinceNames.add("河北省");
        provinceNames.add("河南省");
        provinceNames.add("云南省");
        provinceNames.add("辽宁省");
        provinceNames.add("黑龙江省");
        provinceNames.add("湖南省");
        provinceNames.add("安徽省");
        provinceNames.add("山东省");
        provinceNames.add("新疆维吾尔");
        provinceNames.add("江苏省");
        provinceNames.add("浙江省");
        provinceNames.add("江西省");
        provinceNames.add("湖北省");
        provinceNames.add("广西壮族");
        provinceNames.add("甘肃省");
        provinceNames.add("山西省");
        provinceNames.add("内蒙古");
        provinceNames.add("陕西省");
        provinceNames.add("吉林省");
        provinceNames.add("福建省");
        provinceNames.add("贵州省");
        provinceNames.add("广东省");
        provinceNames.add("青海省");
        provinceNames.add("西藏");
        provinceNames.add("四川省");
        provinceNames.add("宁夏回族");
        provinceNames.add("海南省");
        provinceNames.add("台湾省");
        provinceNames.add("香港特别行政区");
        provinceNames.add("澳门特别行政区");
        // provinceList.get(i) always holds the name at provinceNames.get(i).
        for (int i = 0; i < provinceNames.size(); i++) {
            HashMap hashMap = new HashMap();
            hashMap.put("key", provinceNames.get(i));
            provinceList.add(hashMap);
        }
    }

    public static String getProvinceName(int i) {
        // Throws IndexOutOfBoundsException for any index outside 0 to 34.
        return (String) provinceNames.get(i);
    }

    public static ArrayList getProvinceList() {
        // Returns the shared list itself, so a change by one caller is seen by all others.
        return provinceList;
    }
}
