/*
 * Builds one DAO for each of the five entity types from a map of configurations and registers each
 * one with the base session, so entity-level calls on the session reach the right DAO. Every
 * configuration is cloned before use, so this session's settings are kept apart from the map's
 * entries. Only the video call record configuration is kept in a field and given an identity scope
 * of the requested type, and clear empties only that scope.
 */
package com.zenrevo.daas.guard.database.dao;

import com.zenrevo.daas.guard.database.entity.CategoryLevelTwoData;
import com.zenrevo.daas.guard.database.entity.CategoryResultData;
import com.zenrevo.daas.guard.database.entity.HomeCollectionData;
import com.zenrevo.daas.guard.database.entity.SceneAndAutomation;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final VideoCallRecordDao videoCallRecordDao;
    private final SceneAndAutomationDao sceneAndAutomationDao;
    private final HomeCollectionDataDao homeCollectionDataDao;
    private final CategoryResultDataDao categoryResultDataDao;
    private final CategoryLevelTwoDataDao categoryLevelTwoDataDao;

    private final DaoConfig videoCallRecordDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the five DAO classes; a missing one throws
        // NullPointerException at its clone call.
        videoCallRecordDaoConfig = daoConfigMap.get(VideoCallRecordDao.class).clone();
        videoCallRecordDaoConfig.initIdentityScope(type);

        videoCallRecordDao = new VideoCallRecordDao(videoCallRecordDaoConfig, this);

        registerDao(VideoCallRecord.class, videoCallRecordDao);

        // These four configurations get no initIdentityScope call here, unlike the video call
        // record one.
        sceneAndAutomationDao = new SceneAndAutomationDao(daoConfigMap.get(SceneAndAutomationDao.class).clone(), this);
        registerDao(SceneAndAutomation.class, sceneAndAutomationDao);
        homeCollectionDataDao = new HomeCollectionDataDao(daoConfigMap.get(HomeCollectionDataDao.class).clone(), this);
        registerDao(HomeCollectionData.class, homeCollectionDataDao);
        categoryResultDataDao = new CategoryResultDataDao(daoConfigMap.get(CategoryResultDataDao.class).clone(), this);
        registerDao(CategoryResultData.class, categoryResultDataDao);
        categoryLevelTwoDataDao = new CategoryLevelTwoDataDao(daoConfigMap.get(CategoryLevelTwoDataDao.class).clone(), this);
        registerDao(CategoryLevelTwoData.class, categoryLevelTwoDataDao);
    }
    
    /**
     * Empties only the video call record cache; DbHelper.deleteVideoCallRecord calls this after a
     * bulk delete that does not update that cache.
     */
    public void clear() {
        videoCallRecordDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance that the constructor built.
     */
    public VideoCallRecordDao getVideoCallRecordDao() {
        return videoCallRecordDao;
    }

    public SceneAndAutomationDao getSceneAndAutomationDao() {
        return sceneAndAutomationDao;
    }

    public HomeCollectionDataDao getHomeCollectionDataDao() {
        return homeCollectionDataDao;
    }

    public CategoryResultDataDao getCategoryResultDataDao() {
        return categoryResultDataDao;
    }

    public CategoryLevelTwoDataDao getCategoryLevelTwoDataDao() {
        return categoryLevelTwoDataDao;
    }

}
