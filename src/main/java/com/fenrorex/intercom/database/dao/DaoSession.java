/*
 * Implements a greenDAO session holding DAOs for channels, language history, messages and
 * nicknames. The constructor clones each shared DaoConfig and gives the clone an identity scope of
 * the requested type, so every session caches entities on its own. It then builds each DAO on its
 * config and registers it under its entity class. clear() empties all four caches, and the getters
 * hand out the DAOs built here.
 */
package com.fenrorex.intercom.database.dao;

import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.ICMLanguageHistory;
import com.fenrorex.intercom.entity.ICMMessage;
import com.fenrorex.intercom.entity.NicknameEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig iCMChannelDaoConfig;
    private final DaoConfig iCMLanguageHistoryDaoConfig;
    private final DaoConfig iCMMessageDaoConfig;
    private final DaoConfig nicknameEntityDaoConfig;

    private final ICMChannelDao iCMChannelDao;
    private final ICMLanguageHistoryDao iCMLanguageHistoryDao;
    private final ICMMessageDao iCMMessageDao;
    private final NicknameEntityDao nicknameEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope on this session's copy and not on the
        // shared map entry that other sessions start from.
        iCMChannelDaoConfig = daoConfigMap.get(ICMChannelDao.class).clone();
        iCMChannelDaoConfig.initIdentityScope(type);

        iCMLanguageHistoryDaoConfig = daoConfigMap.get(ICMLanguageHistoryDao.class).clone();
        iCMLanguageHistoryDaoConfig.initIdentityScope(type);

        iCMMessageDaoConfig = daoConfigMap.get(ICMMessageDao.class).clone();
        iCMMessageDaoConfig.initIdentityScope(type);

        nicknameEntityDaoConfig = daoConfigMap.get(NicknameEntityDao.class).clone();
        nicknameEntityDaoConfig.initIdentityScope(type);

        iCMChannelDao = new ICMChannelDao(iCMChannelDaoConfig, this);
        iCMLanguageHistoryDao = new ICMLanguageHistoryDao(iCMLanguageHistoryDaoConfig, this);
        iCMMessageDao = new ICMMessageDao(iCMMessageDaoConfig, this);
        nicknameEntityDao = new NicknameEntityDao(nicknameEntityDaoConfig, this);

        // Registering by entity class lets the base session's generic entity methods find the
        // matching DAO.
        registerDao(ICMChannel.class, iCMChannelDao);
        registerDao(ICMLanguageHistory.class, iCMLanguageHistoryDao);
        registerDao(ICMMessage.class, iCMMessageDao);
        registerDao(NicknameEntity.class, nicknameEntityDao);
    }
    
    /**
     * Drops cached entities from every DAO's identity scope and leaves the stored rows unchanged.
     */
    public void clear() {
        iCMChannelDaoConfig.clearIdentityScope();
        iCMLanguageHistoryDaoConfig.clearIdentityScope();
        iCMMessageDaoConfig.clearIdentityScope();
        nicknameEntityDaoConfig.clearIdentityScope();
    }

    public ICMChannelDao getICMChannelDao() {
        return iCMChannelDao;
    }

    public ICMLanguageHistoryDao getICMLanguageHistoryDao() {
        return iCMLanguageHistoryDao;
    }

    public ICMMessageDao getICMMessageDao() {
        return iCMMessageDao;
    }

    public NicknameEntityDao getNicknameEntityDao() {
        return nicknameEntityDao;
    }

}
