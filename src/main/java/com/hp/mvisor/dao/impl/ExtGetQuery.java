package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.ReadQuery;
import com.hp.util.dao.Storable;

import java.io.Serializable;

import org.slf4j.Logger;

/**
 * This class is a generic extension of get operation of Dao.Use this class to 
 * build specialized get queries(read queries) which would require 
 * building a customized entity to transports.
 */
public class ExtGetQuery<I extends Serializable, P extends Storable<I>,
	T extends Transportable<? super T, I>> extends ReadQuery<P> {
	
	/**
	 * The id and dao are fixed at construction and used together when the query runs.
	 */
	private final Id<T, I> id;
	private final Dao<I, P, T, ?, ?> dao;
	private static final Logger log = MvisorLog.ADMIN.getLogger();

	public ExtGetQuery(Id<T, I> id,
			Dao<I, P, T, ?, ?> dao) {
		this.id = id;
		this.dao = dao;
	}

	@Override
	protected P execute(DataStoreContext context) {
		// Calls id.toString before the lookup, so a null id fails here with NullPointerException.
		log.info("ExtGetQuery:: executing a dao.get for id {}",id.toString());
		// Delegates to the given dao's get within the caller's data store context and returns its
		// result.
		return dao.get(id, context);
	}

}
