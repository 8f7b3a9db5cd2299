/*
 * Base for DAOs whose transport ids are UUIDs while the stored entity key is the UUID's text form.
 * The constructors keep the entity class so that get can look rows up directly through the
 * context's entity manager.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.Storable;
import com.hp.util.dao.UpdateStrategy;
import com.hp.util.filter.EqualityCondition;

import java.util.UUID;

public abstract class AbstractUidDao<P extends Storable<UUID>, T extends Transportable<? super T, UUID>, F, S> extends
		AbstractDao<UUID, P, T, F, S> {

	private final Class<P> entityClass;

	protected AbstractUidDao(Class<P> entityClass) {
		super(entityClass);
		
		this.entityClass = entityClass;
	}

	protected AbstractUidDao(Class<P> entityClass, UpdateStrategy<P, T> updateStrategy) {
		super(entityClass, updateStrategy);
		
		this.entityClass = entityClass;
	}


	@Override
	public P get(Id<T, UUID> id, DataStoreContext context) {
		if(id==null) throw new NullPointerException("id cannot be null");

		// The key passed to find is the UUID's string form, so the entity's key must hold that
		// 36-character hyphenated text.
		return context.getEntityManager().find(entityClass, id.getValue().toString());
	}

	protected EqualityCondition<String> convertUidCondition(EqualityCondition<UUID> uidCondition) {
		System.out.println("convertUidCondition..");
		if(uidCondition==null) return null;
		
		// Keeps the comparison mode and swaps only the UUID value for its string, so the filter
		// can match the text key.
		return new EqualityCondition<String>(uidCondition.getValue().toString(), uidCondition.getMode());
	}
}
