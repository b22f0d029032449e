/*
 * Caches SDK scene lists, home collections and device category data in a local database as JSON
 * text, keyed by home id, a fixed id or a level-one code. Each put builds a database entity,
 * serialises the data with JsonUtils and hands the write to ThreadPools, so it runs off the
 * caller's thread and a get made right after a put may still see the older rows. Each get reads
 * synchronously, takes the first row returned and parses its text with fastjson or, for the
 * category result, JsonUtils. The scene getters all derive from one stored list, which they split
 * by whether a scene has conditions.
 */
package com.zenrevo.daas.guard.Utils;

import android.text.TextUtils;

import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.CategoryLevelTwoData;
import com.zenrevo.daas.guard.database.entity.CategoryResultData;
import com.zenrevo.daas.guard.database.entity.HomeCollectionData;
import com.zenrevo.daas.guard.database.entity.SceneAndAutomation;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean;
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean;
import com.calverex.smart.scene.model.NormalScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONStringer;

public class ABBThingCacheUtils {


   private static final String SceneAndAutomation = "SceneAndAutomation";

   /**
    * The task captures the list and the home id and serialises the list only when it runs, so
    * changes made to the list before then are included.
    */
   public static void putSceneAndAutomationCache(List<NormalScene> data, long homeId){

      ThreadPools.execute(new Runnable() {
         @Override
         public void run() {
            SceneAndAutomation sceneAndAutomation = new SceneAndAutomation();
            sceneAndAutomation.setHomeId(homeId);
            sceneAndAutomation.setNormalSceneListStr(JsonUtils.getJsonStr(data));
            DbHelper.getInstance().updateSceneAndAutomation(sceneAndAutomation);
         }
      });
   }
   /**
    * Returns an empty list when no row or no text exists; otherwise it parses the first row, and
    * only that row is read if several match.
    */
   public static List<NormalScene> getSceneAndAutomationCache( long homeId){
      List<NormalScene> normalScenes = new ArrayList<>();

      List<SceneAndAutomation> sceneAndAutomation = DbHelper.getInstance().getSceneAndAutomation(homeId);
      if (sceneAndAutomation!=null&&sceneAndAutomation.size()>0){
      String normalSceneListStr = sceneAndAutomation.get(0).getNormalSceneListStr();
      if (!TextUtils.isEmpty(normalSceneListStr)){
         normalScenes  = JSON.parseArray(normalSceneListStr, NormalScene.class);
      }
      }

      return normalScenes;
   }

   /**
    * Returns scenes with a null or empty condition list, in stored order; getAutomationSceneCache
    * takes exactly the rest.
    */
   public static List<NormalScene> getSimpleSceneCache(long homeId){
         List<NormalScene> normalScenes = new ArrayList<>();

      List<NormalScene> all = getSceneAndAutomationCache(homeId);

      for (NormalScene normalScene : all) {
        if (normalScene.getConditions()==null|| normalScene.getConditions().size()==0){

             normalScenes.add(normalScene);
        }

      }



      return normalScenes  ;
   }

   /**
    * Returns scenes with at least one condition in reverse stored order, so the last one stored
    * comes first.
    */
   public static List<NormalScene> getAutomationSceneCache(long homeId){
      List<NormalScene> normalScenes = new ArrayList<>();

      List<NormalScene> all = getSceneAndAutomationCache(homeId);

      for (NormalScene normalScene : all) {
         if (normalScene.getConditions()!=null&& normalScene.getConditions().size()>0){

            normalScenes.add(normalScene);
         }
      }
      Collections.reverse(normalScenes);
    return normalScenes  ;
   }

   /**
    * Searches the cached list by id; returns null when none matches or nothing is cached. Each
    * stored scene needs a non-null id, as equals is called on it.
    */
   public static NormalScene getNormalSceneById( long homeId,String id){
      NormalScene normalScene = null;

      List<NormalScene> normalScenes = getSceneAndAutomationCache(homeId);

      for (int i = 0; i < normalScenes.size(); i++) {
        if (  normalScenes.get(i).getId().equals(id)){
            return normalScenes.get(i);
        }
      }

      return  normalScene;
   }

   private static final String HomeCollection = "HomeCollection";

   /**
    * Takes a raw List, so any element type is serialised; getHomeCollectionCache reads the text
    * back as CollectBean, so elements should have that shape.
    */
   public static void putHomeCollectionCache(long homeId, List homeColle){

      ThreadPools.execute(new Runnable() {
         @Override
         public void run() {
            HomeCollectionData homeCollectionData = new HomeCollectionData();
            homeCollectionData.setHomeId(homeId);
            homeCollectionData.setCollectionListStr(JsonUtils.getJsonStr(homeColle));
            DbHelper.getInstance().updateHomeCollection(homeCollectionData );
         }
      });
   }

   /**
    * Returns an empty list when no row or no text exists for the home.
    */
   public static List<CollectBean> getHomeCollectionCache(long homeId){
      List<CollectBean> collectBeanlist = new ArrayList<>();

      List<HomeCollectionData> homeCollection = DbHelper.getInstance().getHomeCollection(homeId);
      if (homeCollection!=null&&homeCollection.size()>0){
         String collectionListStr = homeCollection.get(0).collectionListStr;
         if (!TextUtils.isEmpty(collectionListStr)){

            collectBeanlist  = JSON.parseArray(collectionListStr, CollectBean.class);
         }
      }

      return collectBeanlist;
   }




   private static final String DeviceLevelFirst = "DeviceLevelFirst";

   /**
    * Always writes under id 1000, the same key the getter reads, so each put targets the record
    * the getter returns.
    */
   public static void putDeviceLevelFirstDataCache( CategoryResultBean categoryResultBean ){

      ThreadPools.execute(new Runnable() {
         @Override
         public void run() {
            CategoryResultData categoryResultData = new CategoryResultData();
            categoryResultData.setId(1000L);
            categoryResultData.setCategoryResultBeanStr(JsonUtils.getJsonStr(categoryResultBean));
            DbHelper.getInstance().updateCategoryResultData(categoryResultData );
         }
      });
   }

   /**
    * Returns null, not an empty object, when nothing is cached, so callers must check for null.
    */
   public static CategoryResultBean getDeviceLevelFirstDataCache(){


         CategoryResultBean categoryResultBean = null;
         List<CategoryResultData> categoryResultData = DbHelper.getInstance().getCategoryResultData(1000L);
         if (categoryResultData!=null&&categoryResultData.size()>0){


            String collectionListStr = categoryResultData.get(0).getCategoryResultBeanStr();
            if (!TextUtils.isEmpty(collectionListStr)){
               categoryResultBean = (CategoryResultBean) JsonUtils.getObjectFromJson(collectionListStr,
                       new TypeToken<CategoryResultBean>() {}.getType());
            }
         }
         return categoryResultBean;

   }

   private static final String DeviceLevelSecond = "DeviceLevelSecond";
   /**
    * Stores one list per level-one code; the getter must be called with the same code string.
    */
   public static void putDeviceLevelTwoDataCache(String level1Code, List<CategoryLevelTwoBean> categoryLevelTwoBeans ){

      ThreadPools.execute(new Runnable() {
         @Override
         public void run() {

            CategoryLevelTwoData categoryLevelTwoData = new CategoryLevelTwoData();
            categoryLevelTwoData.setLevel1Code(level1Code);
            categoryLevelTwoData.setCategoryLevelTwoListStr(JsonUtils.getJsonStr(categoryLevelTwoBeans));
            DbHelper.getInstance().updateCategoryLevelTwoData(categoryLevelTwoData );
         }
      });
   }

   /**
    * Returns an empty list when no row or no text exists for the code.
    */
   public static List<CategoryLevelTwoBean> getDeviceLevelTwoDataCache(String level1Code){

      List<CategoryLevelTwoBean> categoryResultBean = new ArrayList<>();
      List<CategoryLevelTwoData> categoryLevelTwoDataData = DbHelper.getInstance().getCategoryLevelTwoDataData(level1Code);
      if (categoryLevelTwoDataData!=null&&categoryLevelTwoDataData.size()>0){
         String collectionListStr = categoryLevelTwoDataData.get(0).categoryLevelTwoListStr;
         if (!TextUtils.isEmpty(collectionListStr)){

             categoryResultBean  = JSON.parseArray(collectionListStr, CategoryLevelTwoBean.class);
         }
      }

      return categoryResultBean;
   }








   /**
    * Unlike the rest, this is an instance method. JSONStringer.value encodes the object as a JSON
    * value; on JSONException the trace is printed and the initial empty string is returned.
    */
   public String getStringFromObject(Object o) {
      JSONStringer js = new JSONStringer();
      String s = "";
      try {
         js.value(o);
         s = js.toString();
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return s;
   }
}
