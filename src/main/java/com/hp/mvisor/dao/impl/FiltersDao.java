/*
 * Maps packet-match filter records between the FiltersDTO form that callers use and the
 * FiltersEntity rows stored through AbstractDao, and builds criteria queries over those rows. New
 * rows go through createStorableInstance and existing ones through conform. Both turn typed
 * addresses, ports and masks into text, write empty text for an absent value, and build a new
 * MonitorConfigEntity from the attached monitor config. Reads go through doConvert, which parses
 * that text back and rebuilds the monitor config from the joined entity. getQueryPredicate turns
 * the equality conditions of a FiltersFilter into one conjunction.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.monitor.dao.model.FiltersEntity;
import com.hp.monitor.dao.model.FiltersEntity_;
import com.hp.monitor.dao.model.FiltersFilter;
import com.hp.monitor.dao.model.MonitorConfigEntity;
import com.hp.mvisor.common.config.MonitorMode;
import com.hp.mvisor.common.config.MonitorState;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.FiltersDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.ip.BigPortNumber;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;
import com.hp.util.ip.SubnetMask;

import java.util.UUID;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

public class FiltersDao extends AbstractDao<Long, FiltersEntity, FiltersDTO, FiltersFilter, Void> {

	/**
	 * Shared monitor log channel that the constructor and each query build write to.
	 */
	private static final Logger log = MvisorLog.MONITOR.getLogger();

	/**
	 * Binds the generic base DAO to FiltersEntity, so its persistence operations work on rows of
	 * that type.
	 */
	public FiltersDao() {
		super(FiltersEntity.class);

		log.info("created instance FiltersDao");
	}

	/**
	 * Overwrites each mapped column of an existing entity from the DTO. A null value becomes empty
	 * text, which doConvert later reads back as null. The masks follow a different rule: a null
	 * mask leaves the entity's previous mask in place, and a mask whose IpAddress form is null is
	 * stored as empty text. Numeric fields such as dscp, vlan, priority and dpid are copied as
	 * they are.
	 */
	@Override
	protected void conform(FiltersEntity target, FiltersDTO source) {

		target.setDscp(source.getDscp());
		target.setDstIp(source.getDstIp() != null ? source.getDstIp().toString() : "");
		if (source.getDstIpMask() != null) {
			// The mask is stored in the text form of its IpAddress conversion.
			target.setDstIpMask(source.getDstIpMask().toIpAddress() != null ? source.getDstIpMask().toIpAddress().toString() : "");
		}
		target.setDstMac(source.getDstMac() != null ? source.getDstMac().toString() : "");
		target.setDstPort(source.getDstPort() != null ? source.getDstPort().toString() : "");
		target.setEthType(source.getEthType() != null ? source.getEthType().toString() : "");
		target.setInPort(source.getInPort() != null ? source.getInPort().toString() : "");
		target.setIpProtocol(source.getIpProtocol() != null ? source.getIpProtocol() : "");
		target.setSrcIp(source.getSrcIp() != null ? source.getSrcIp().toString() : "");
		if (source.getSrcIpMask() != null) {
			target.setSrcIpMask(source.getSrcIpMask().toIpAddress() != null ? source.getSrcIpMask().toIpAddress().toString() : "");
		}
		
		target.setSrcMac(source.getSrcMac() != null ? source.getSrcMac().toString() : "");
		target.setSrcPort(source.getSrcPort() != null ? source.getSrcPort().toString() : "");
		target.setStatus(source.getStatus() != null ? source.getStatus() : "");
		target.setSwitchIp(source.getTargetSwitch() != null ? source.getTargetSwitch().toString() : "");
		// Each call builds a new MonitorConfigEntity from the DTO's config. source.getTapConfig()
		// must be non-null, or createTapConfigEntity throws on its first dereference.
		target.setTapConfigId(createTapConfigEntity(source.getTapConfig()));
		target.setTimeStamp(source.getTimeStamp() != null ? source.getTimeStamp().toString() : "");
		target.setVlan(source.getVlan());
		target.setVlanPcp(source.getVlanPcp());
		target.setTunnelIndex(source.getTunnelIndex());
		target.setPriority(source.getPriority());
		target.setDpId(source.getDpid());
		target.setMacKey(source.getMacKey() != null ? source.getMacKey().toString() : "");
	}

	/**
	 * Copies a monitor config into a fresh entity. getState() must be non-null. Mode, nextRun and
	 * lastRun are left unset when they are null.
	 */
	private MonitorConfigEntity createTapConfigEntity(DefaultMonitorConfig tcf) {
		// The config id's value is stored as text in the UID column. The state is stored by enum
		// name so that MonitorState.valueOf can restore it on read.
		MonitorConfigEntity tapEntity = new MonitorConfigEntity();

		tapEntity.setUid(tcf.getId().getValue().toString());
		tapEntity.setState(tcf.getState().name());
		tapEntity.setSessionType(tcf.getSessionType());
		tapEntity.setCaptureLevel(tcf.captureLevel());
		tapEntity.setConfigName(tcf.name());
		tapEntity.setReverseFlow(tcf.isReverseFlow());
		tapEntity.setTotalRun(tcf.getTotalRun());

		// Skipping a setter for a null value leaves that field of the new entity at its initial
		// value. This matches the null checks in createTapConfigDTO.
		if (tcf.mode() != null) {
			tapEntity.setMode(tcf.mode().name());
		}
		if (tcf.getNextRun() != null) {
			tapEntity.setNextRun(tcf.getNextRun());
		}
		if (tcf.getLastRun() != null) {
			tapEntity.setLastRun(tcf.getLastRun());
		}
		return tapEntity;
	}

	/**
	 * Builds a new entity for an insert, using the same column-by-column mapping as conform. A
	 * null source value becomes empty text so that doConvert can read it back as null, and a null
	 * mask is not written at all.
	 */
	@Override
	protected FiltersEntity createStorableInstance(FiltersDTO source) {
		FiltersEntity target = new FiltersEntity();
		
		target.setDscp(source.getDscp());
		target.setDstIp(source.getDstIp() != null ? source.getDstIp().toString() : "");
		if (source.getDstIpMask() != null) {
			// A mask is written only when its IpAddress form is non-null, and here the text stored
			// is the mask's own toString.
			target.setDstIpMask(source.getDstIpMask().toIpAddress() != null ? source.getDstIpMask().toString() : "");
		}
		target.setDstMac(source.getDstMac() != null ? source.getDstMac().toString() : "");
		target.setDstPort(source.getDstPort() != null ? source.getDstPort().toString() : "");
		target.setEthType(source.getEthType() != null ? source.getEthType().toString() : "");
		target.setInPort(source.getInPort() != null ? source.getInPort().toString() : "");
		target.setIpProtocol(source.getIpProtocol() != null ? source.getIpProtocol().toString() : "");
		target.setSrcIp(source.getSrcIp() != null ? source.getSrcIp().toString() : "");
		if (source.getSrcIpMask() != null) {
			target.setSrcIpMask(source.getSrcIpMask().toIpAddress() != null ? source.getSrcIpMask().toString() : "");
		}
		target.setSrcMac(source.getSrcMac() != null ? source.getSrcMac().toString() : "");
		target.setSrcPort(source.getSrcPort() != null ? source.getSrcPort().toString() : "");
		target.setStatus(source.getStatus() != null ? source.getStatus() : "");
		target.setSwitchIp(source.getTargetSwitch() != null ? source.getTargetSwitch().toString() : "");
		// As in conform, the monitor config is a fresh entity built from the DTO and must not be
		// null.
		target.setTapConfigId(createTapConfigEntity(source.getTapConfig()));
		target.setVlan(source.getVlan());
		target.setTimeStamp(source.getTimeStamp() != null ? source.getTimeStamp() : "");
		target.setVlanPcp(source.getVlanPcp());
		target.setTunnelIndex(source.getTunnelIndex());
		target.setPriority(source.getPriority());
		target.setDpId(source.getDpid());

		target.setMacKey(source.getMacKey() != null ? source.getMacKey().toString() : "");

		return target;
	}

	@Override
	protected FiltersDTO doConvert(FiltersEntity source) {
		Id<FiltersDTO, Long> id = Id.valueOf(source.getId());
		FiltersDTO target = new FiltersDTO(id);
		target.setDscp(source.getDscp());
		target.setDstIp(!source.getDstIp().equals("") ? IpAddress.valueOf(source.getDstIp()) : null);
		// A mask column can be null because both write paths skip the setter for a null mask. A
		// null column leaves the DTO mask unset, while empty text sets it to null.
		if (source.getDstIpMask() != null) {
			target.setDstIpMask(!source.getDstIpMask().equals("") ? SubnetMask.valueOf(source.getDstIpMask()) : null);
		}
		target.setDstMac(!source.getDstMac().equals("") ? MacAddress.valueOf(source.getDstMac()) : null);
		target.setDstPort(!source.getDstPort().equals("") ? BigPortNumber.valueOf(source.getDstPort()) : null);
		target.setEthType(!source.getEthType().equals("") ? source.getEthType() : "");
		target.setInPort(!source.getInPort().equals("") ? BigPortNumber.valueOf(source.getInPort()) : null);
		target.setIpProtocol(!source.getIpProtocol().equals("") ? source.getIpProtocol() : "");
		target.setSrcIp(!source.getSrcIp().equals("") ? IpAddress.valueOf(source.getSrcIp()) : null);
		if (source.getSrcIpMask() != null) {
			target.setSrcIpMask(!source.getSrcIpMask().equals("") ? SubnetMask.valueOf(source.getSrcIpMask()) : null);
		}
		target.setSrcMac(!source.getSrcMac().equals("") ? MacAddress.valueOf(source.getSrcMac()) : null);
		target.setSrcPort(!source.getSrcPort().equals("") ? BigPortNumber.valueOf(source.getSrcPort()) : null);
		// Status is copied as stored, so an absent status comes back as empty text rather than
		// null.
		target.setStatus(source.getStatus());
		target.setTargetSwitch(!source.getSwitchIp().equals("") ? IpAddress.valueOf(source.getSwitchIp()) : null);
		target.setTimeStamp(source.getTimeStamp() != null ? source.getTimeStamp() : "");
		target.setVlan(source.getVlan());
		target.setVlanPcp(source.getVlanPcp());
		// Uses the joined tap config entity; a null join throws inside createTapConfigDTO.
		target.setTapConfig(createTapConfigDTO(source.getTapConfigId()));
		target.setTunnelIndex(source.getTunnelIndex());
		target.setPriority(source.getPriority());
		target.setDpid(source.getDpId());
		target.setMacKey(!source.getMacKey().equals("") ? MacAddress.valueOf(source.getMacKey()) : null);

		return target;
	}

	/**
	 * Reverses createTapConfigEntity. State and mode are restored by enum name, so a stored name
	 * that matches no MonitorState or MonitorMode constant makes valueOf throw
	 * IllegalArgumentException. The id is read through getId() and typed as a UUID. A null mode,
	 * lastRun or nextRun leaves the matching field unset, while totalRun is copied on every call.
	 */
	private DefaultMonitorConfig createTapConfigDTO(MonitorConfigEntity tapEntity) {
		Id<DefaultMonitorConfig, UUID> id = Id.valueOf(tapEntity.getId());

		DefaultMonitorConfig result = new DefaultMonitorConfig(id);
		result.setState(MonitorState.valueOf(tapEntity.getState()));
		result.setSessionType(tapEntity.getSessionType());
		result.setCapturelevel(tapEntity.getCaptureLevel());
		result.setConfigName(tapEntity.getConfigName());
		result.setReverseFlow(tapEntity.isReverseFlow());

		if (tapEntity.getMode() != null) {
			result.setMode(MonitorMode.valueOf(tapEntity.getMode()));
		}
		if (tapEntity.getLastRun() != null) {
			result.setLastRun(tapEntity.getLastRun());
		}
		result.setTotalRun(tapEntity.getTotalRun());
		if (tapEntity.getNextRun() != null) {
			result.setNextRun(tapEntity.getNextRun());
		}
		return result;
	}

	/**
	 * The Void key type carries no attribute choice, so no SingularAttribute is returned.
	 */
	@Override
	protected SingularAttribute<? super FiltersEntity, ?> getSingularAttribute(
			Void ignored) {
		return null;
	}

	/**
	 * Each non-null condition on the filter yields one predicate on its column, and a condition
	 * left null keeps its predicate null. All nine predicates are then passed to the generator's
	 * and() in a fixed order. A null filter skips this and returns a null predicate.
	 */
	@Override
	protected Predicate getQueryPredicate(FiltersFilter filter, CriteriaBuilder cb,
			Root<FiltersEntity> root) {
		Predicate predicate = null;
		Predicate switchIpPredicate = null;
		Predicate sessionIdPredicate = null;
		Predicate srcMacAddressPredicate = null;
		Predicate dstMacAddressPredicate = null;
		Predicate tunnelIndexPredicate = null;
		Predicate statusPredicate = null;
		Predicate srcIpPredicate = null;
		Predicate dstIpPredicate = null;
		Predicate macKeyPredicate = null;

		if (filter != null) {

			QueryPredicateGenerator<FiltersEntity> predicateGenerator = getQueryPredicateGenerator();

			EqualityCondition<String> switchIpCondition = filter.getSwitchIpEqualityCondition();
			if (switchIpCondition != null) {
				switchIpPredicate = predicateGenerator.getPredicate(switchIpCondition, FiltersEntity_.switchIp, cb, root);
			}

			// This condition compares whole MonitorConfigEntity values against the tapConfigId
			// association, rather than an id value.
			EqualityCondition<MonitorConfigEntity> sessionIdCondition = filter.getTapConfigEqualityCondition();
			if (sessionIdCondition != null) {
				sessionIdPredicate = predicateGenerator.getPredicate(sessionIdCondition, FiltersEntity_.tapConfigId, cb, root);
			}

			EqualityCondition<String> srcMacAddressCondition = filter.getSrcMacAddressEqualityCondition();
			if (srcMacAddressCondition != null) {
				srcMacAddressPredicate = predicateGenerator.getPredicate(srcMacAddressCondition, FiltersEntity_.srcMac, cb, root);
			}

			EqualityCondition<String> dstMacAddressCondition = filter.getDstMacAddressEqualityCondition();
			if (dstMacAddressCondition != null) {
				dstMacAddressPredicate = predicateGenerator.getPredicate(dstMacAddressCondition, FiltersEntity_.dstMac, cb, root);
			}

			EqualityCondition<Long> tunnelIndexCondition = filter.getTunnelIndexEqualityCondition();
			if (tunnelIndexCondition != null) {
				tunnelIndexPredicate = predicateGenerator.getPredicate(tunnelIndexCondition, FiltersEntity_.tunnelIndex, cb, root);
			}

			EqualityCondition<String> statusCondition = filter.getStatusEqualityCondition();
			if (statusCondition != null) {
				statusPredicate = predicateGenerator.getPredicate(statusCondition, FiltersEntity_.status, cb, root);
			}

			EqualityCondition<String> srcIpCondition = filter.getSrcIpEqualityCondition();
			if (srcIpCondition != null) {
				srcIpPredicate = predicateGenerator.getPredicate(srcIpCondition, FiltersEntity_.srcIp, cb, root);
			}

			EqualityCondition<String> dstIpCondition = filter.getDstIpEqualityCondition();
			if (dstIpCondition != null) {
				dstIpPredicate = predicateGenerator.getPredicate(dstIpCondition, FiltersEntity_.dstIp, cb, root);
			}

			EqualityCondition<String> macKeyCondition = filter.getMacKeyEqualityCondition();
			if (macKeyCondition != null) {
				macKeyPredicate = predicateGenerator.getPredicate(macKeyCondition, FiltersEntity_.macKey, cb, root);
			}

			// Every predicate slot is passed, including those still null for conditions the filter
			// did not set.
			predicate = predicateGenerator.and(cb, switchIpPredicate, sessionIdPredicate, srcMacAddressPredicate, dstMacAddressPredicate, tunnelIndexPredicate, statusPredicate, srcIpPredicate, dstIpPredicate, macKeyPredicate);
		}
		log.debug("constructed query for filter {}", predicate);
		return predicate;
	}
}
