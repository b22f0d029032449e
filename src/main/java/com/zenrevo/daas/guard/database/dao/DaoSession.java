package com.zenrevo.daas.guard.database.dao;

import com.zenrevo.daas.guard.database.entity.VideoCallRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final VideoCallRecordDao videoCallRecordDao;

    private final DaoConfig videoCallRecordDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared config is cloned so this session gets its own identity scope.
        videoCallRecordDaoConfig = daoConfigMap.get(VideoCallRecordDao.class).clone();
        videoCallRecordDaoConfig.initIdentityScope(type);

        videoCallRecordDao = new VideoCallRecordDao(videoCallRecordDaoConfig, this);

        // Registering routes the session's generic entity calls for VideoCallRecord to this dao.
        registerDao(VideoCallRecord.class, videoCallRecordDao);
    }
    
    /**
     * Drops cached entities only; stored rows are untouched.
     */
    public void clear() {
        videoCallRecordDaoConfig.clearIdentityScope();
    }

    public VideoCallRecordDao getVideoCallRecordDao() {
        return videoCallRecordDao;
    }

}
