/*
 * Mutable record for one tool category with the same fields as HomeFeaturesBean, except that
 * childList holds HomeFeaturesBean objects, which gives a two-level tree of this parent and its
 * typed children. Getters and setters pass values straight through with no copying or validation,
 * so the list from getChildList is the stored one and changes to it show in the bean. The two
 * classes are separate, so a field added to one must be added to the other by hand to keep their
 * shapes aligned. Numeric codes stay Strings and are compared as text.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 更多工具
 */
public class MoreToolsNewBean implements Serializable {
    private String id;
    private String classificationCode;
    private String parentCode;
    private String classificationGrade; //分类级别 1 为一级 2 为二级 3 为三级
    private String classificationName;  //分类名称
    private String moduleDescription; //模块描述
    private String modifyTime; //修改时间
    private String classificationPictureUri; //分类图片路径
    private String state; //是否启用 0 否 1 是
    private String moduleDisplayToHomepage; //是否在首页模块显示 否 1 是
    private String moduleLinkAddress;
    /**
     * This is a string sort key, so comparing "10" with "9" as text puts "10" first.
     */
    private String classificationSort;
    private String moduleJumpType;  //模块跳转链接 0 内链 1 外链
    /**
     * Children are HomeFeaturesBean objects whose own childList is a String, so typed nesting
     * stops at two levels. The list is null when never set, so check it before looping.
     */
    private List<HomeFeaturesBean> childList;  //子节点list

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassificationCode() {
        return classificationCode;
    }

    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getClassificationGrade() {
        return classificationGrade;
    }

    public void setClassificationGrade(String classificationGrade) {
        this.classificationGrade = classificationGrade;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getModuleDescription() {
        return moduleDescription;
    }

    public void setModuleDescription(String moduleDescription) {
        this.moduleDescription = moduleDescription;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getClassificationPictureUri() {
        return classificationPictureUri;
    }

    public void setClassificationPictureUri(String classificationPictureUri) {
        this.classificationPictureUri = classificationPictureUri;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getModuleDisplayToHomepage() {
        return moduleDisplayToHomepage;
    }

    public void setModuleDisplayToHomepage(String moduleDisplayToHomepage) {
        this.moduleDisplayToHomepage = moduleDisplayToHomepage;
    }

    public String getModuleLinkAddress() {
        return moduleLinkAddress;
    }

    public void setModuleLinkAddress(String moduleLinkAddress) {
        this.moduleLinkAddress = moduleLinkAddress;
    }

    public String getClassificationSort() {
        return classificationSort;
    }

    public void setClassificationSort(String classificationSort) {
        this.classificationSort = classificationSort;
    }

    public String getModuleJumpType() {
        return moduleJumpType;
    }

    public void setModuleJumpType(String moduleJumpType) {
        this.moduleJumpType = moduleJumpType;
    }

    public List<HomeFeaturesBean> getChildList() {
        return childList;
    }

    /**
     * Stores the caller's list reference, so later edits made by the caller through that list are
     * visible here.
     */
    public void setChildList(List<HomeFeaturesBean> childList) {
        this.childList = childList;
    }
}
