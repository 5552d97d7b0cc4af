/*
 * Serializable holder for one response made of several section beans plus a search-words string,
 * each reached through a plain getter and setter. Every field is private and starts as null;
 * setters store what they are given with no checks or copying, so callers must handle null for any
 * section that was never set. Because it extends a Serializable base, serializing an instance also
 * needs each non-null section type to be serializable, or Java throws NotSerializableException.
 */
package com.teltator.home.entity;

public class MainK12Bean extends BaseEntity {

    /**
     * 轮播
     */
    private BannerBean banner;

    /**
     * 联动
     */
    private LinkageAreaBean linkageArea;

    /**
     * 免费体验
     */
    private FreeExperienceBean freeExperience;

    /**
     * 广告
     */
    private AdvBean adv;

    /**
     * 金刚位
     */
    private MainGridBean grid;


    /**
     *  专注
     */
    private ChampGuideBean champGuide;

    /**
     * 搜索框
     */
    private String searchWords;

    /**
     * Returns null until setBanner has been called.
     */
    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public LinkageAreaBean getLinkageArea() {
        return linkageArea;
    }

    public void setLinkageArea(LinkageAreaBean linkageArea) {
        this.linkageArea = linkageArea;
    }

    public FreeExperienceBean getFreeExperience() {
        return freeExperience;
    }

    public void setFreeExperience(FreeExperienceBean freeExperience) {
        this.freeExperience = freeExperience;
    }

    public AdvBean getAdv() {
        return adv;
    }

    public void setAdv(AdvBean adv) {
        this.adv = adv;
    }

    public MainGridBean getGrid() {
        return grid;
    }

    public void setGrid(MainGridBean grid) {
        this.grid = grid;
    }

    public ChampGuideBean getChampGuide() {
        return champGuide;
    }

    public void setChampGuide(ChampGuideBean champGuide) {
        this.champGuide = champGuide;
    }

    /**
     * Null unless set; the getter returns exactly what the setter stored.
     */
    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }
}
