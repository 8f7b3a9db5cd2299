/*
 * Translates user records between UserEntity and UserDTO for the generic AbstractDao, covering
 * name, MAC and group. DTOs built from entities carry the entity's id, while conform overwrites
 * those three fields on an entity that already exists. Queries can be filtered only on user name,
 * and sorting maps no key to an attribute.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.UserEntity;
import com.hp.admin.dao.model.UserEntity_;
import com.hp.admin.dao.model.UserFilter;
import com.hp.admin.dao.model.UserSortKey;
import com.hp.api.Id;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.StringCondition;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

public class UserDao extends AbstractDao<Long, UserEntity, UserDTO, UserFilter, UserSortKey> {

	public UserDao() {
		super(UserEntity.class);
	}

	@Override
	protected UserEntity createStorableInstance(UserDTO user) {
		String name = user.name();
		UserEntity entity = new UserEntity(name);
		entity.setUserMac(user.mac());
		entity.setUserGroup(user.group());
		return entity;
	}

	@Override
	protected UserDTO doConvert(UserEntity source) {
		Id<UserDTO, Long> id = Id.valueOf(source.getId());
		UserDTO user = new UserDTO(id);
		user.name(source.getUserName());
		user.mac(source.getUserMac());
		user.group(source.getUserGroup());
		return user;
	}

	@Override
	protected void conform(UserEntity target, UserDTO source) {
		target.setUserName(source.name());
		target.setUserMac(source.mac());
		target.setUserGroup(source.group());
	}

	@Override
	protected Predicate getQueryPredicate(UserFilter filter, CriteriaBuilder builder, Root<UserEntity> root) {
		// Stays null when no filter is passed; otherwise the user-name condition becomes a
		// predicate on the entity's name attribute, combined through and.
		Predicate predicate = null;
		if (filter != null) {
			final QueryPredicateGenerator<UserEntity> predicateGenerator = getQueryPredicateGenerator();
			final StringCondition nameCondition = filter.getUserNameCondition();
			final Predicate userNamePredicate = predicateGenerator.getPredicate(nameCondition, UserEntity_.name, builder, root);
			predicate = predicateGenerator.and(builder, userNamePredicate);
		}
		return predicate;
	}

	@Override
	protected SingularAttribute<? super UserEntity, ?> getSingularAttribute(UserSortKey sortAttribute) {
		return null;
	}

}
