/*
 * Traveller setup for a hotel booking, created only through the nested Builder because the
 * constructor is private. Callers chain calls on a Builder, then build() copies each builder field
 * into the public final fields of a new model. Builder fields that were never set arrive as null,
 * 0 or false.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

public class AtHotelTravellerModel implements Serializable {


    /**
     * 字段描述：入住类型
     */
    public final Enum hotelType;

    /**
     * 字段描述：入住人数
     */
    public final int peopleNumber;

    /**
     * 字段描述：联系人信息
     */
    public final List<ATCommonTraveller> travellers;

    /**
     * 字段描述：是否为编辑状态，true为编辑，false为新添加
     */
    public final boolean isEdit;

    /**
     * 设置最大添加人数
     */
    public final int maxNum;

    /**
     * 字段描述：当前编辑的信息的position
     */
    public final int editPosition;

    private AtHotelTravellerModel(Builder builder) {
        hotelType = builder.hotelType;
        peopleNumber = builder.peopleNumber;
        travellers = builder.travellers;
        isEdit = builder.isEdit;
        maxNum = builder.maxNum;
        editPosition = builder.editPosition;
    }

    public static class Builder implements Serializable{
        private Enum hotelType;
        private int peopleNumber;
        private List<ATCommonTraveller> travellers;
        private boolean isEdit;
        private int maxNum;
        private int editPosition;

        public Builder() {
        }

        public Builder hotelType(Enum val) {
            hotelType = val;
            return this;
        }

        public Builder peopleNumber(int val) {
            peopleNumber = val;
            return this;
        }

        public Builder isEdit(boolean val) {
            isEdit = val;
            return this;
        }

        public Builder maxNum(int val) {
            maxNum = val;
            return this;
        }

        public Builder editPosition(int val) {
            editPosition = val;
            return this;
        }

        /**
         * The list reference is kept, not copied, so later changes to that list show in every
         * model built from this builder.
         */
        public Builder travellers(List<ATCommonTraveller> val) {
            travellers = val;
            return this;
        }

        /**
         * No value is checked here, so maxNum, peopleNumber and editPosition may disagree with the
         * travellers list; calling build() again gives another model sharing the same list.
         */
        public AtHotelTravellerModel build() {
            return new AtHotelTravellerModel(this);
        }
    }

}
