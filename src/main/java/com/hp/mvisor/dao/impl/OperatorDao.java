/*
 * Maps operator records between the stored OperatorEntity and the OperatorDTO given to callers, by
 * overriding the conversion and query hooks of AbstractDao. New entities are built from a DTO,
 * existing ones are overwritten field by field from one, and stored entities are turned back into
 * DTOs that carry their database id. Filters narrow results only by operator name, and no sort key
 * is mapped to an entity attribute.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.OperatorEntity;
import com.hp.admin.dao.model.OperatorEntity_;
import com.hp.admin.dao.model.OperatorFilter;
import com.hp.admin.dao.model.OperatorSortKey;
import com.hp.api.Id;
import com.hp.mvisor.misc.admin.OperatorDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

public class OperatorDao extends AbstractDao<Long, OperatorEntity, OperatorDTO, OperatorFilter, OperatorSortKey> {

	public OperatorDao() {
		super(OperatorEntity.class);
	}

	@Override
	protected OperatorEntity createStorableInstance(OperatorDTO transportable) {
		OperatorEntity oe = new OperatorEntity(transportable.name());
		oe.setFolderlocation(transportable.folderLocation());
		oe.setMachineIp(transportable.machineIp().toString());
		oe.setIsDefault(transportable.isDefault());
		return oe;
	}

	@Override
	protected OperatorDTO doConvert(OperatorEntity source) {
		Id<OperatorDTO, Long> id = Id.valueOf(source.getId());
		// The DTO's id wraps the entity's key, so a converted operator can be matched back to its
		// stored row.
		OperatorDTO dto = new OperatorDTO(source.getName(), source.isDefault(), id);
		dto.folderLocation(source.getFolderlocation());
		dto.machineIp(source.getMachineIp());
		return dto;
	}

	@Override
	protected void conform(OperatorEntity target, OperatorDTO source) {
		// Copies the same four fields that createStorableInstance sets, so a change to one mapping
		// has to be mirrored in the other.
		target.setFolderlocation(source.folderLocation());
		target.setName(source.name());
		target.setMachineIp(source.machineIp().toString());
		target.setIsDefault(source.isDefault());
	}

	@Override
	protected Predicate getQueryPredicate(OperatorFilter filter, CriteriaBuilder builder, Root<OperatorEntity> root) {
		// With a null filter no predicate is built and null is returned.
		Predicate predicate = null;
		if (filter != null) {
			final QueryPredicateGenerator<OperatorEntity> predicateGenerator = getQueryPredicateGenerator();
			final EqualityCondition<String> nameCondition = toStringEqualityCondition(filter.getOperatorNameCondition());
			final Predicate operatorNamePredicate = predicateGenerator.getPredicate(nameCondition, OperatorEntity_.operatorName, builder, root);
			predicate = predicateGenerator.and(builder, operatorNamePredicate);
		}
		return predicate;
	}
	
	/**
	 * A null condition stays null; otherwise the value is replaced by its toString form and the
	 * mode is kept, so a condition on 42 becomes one on "42".
	 */
	private EqualityCondition<String> toStringEqualityCondition(EqualityCondition<?> condition) {
		if (condition == null) {
			return null;
		}
		return new EqualityCondition<>(condition.getValue().toString(), condition.getMode());
	}

	@Override
	protected SingularAttribute<? super OperatorEntity, ?> getSingularAttribute(OperatorSortKey sortAttribute) {
		return null;
	}

}
