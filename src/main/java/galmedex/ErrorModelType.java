/*
 * Models one error model type read from the input: its ports, internal faults, failure-logic
 * strings, nested prototypes and the links between ports. The translator picks the type whose
 * short name matches the requested system. It then walks that type's prototypes, recursing into a
 * prototype's referenced type when that type is flagged as decomposed, and turns its links into
 * lines. Getters hand out the live lists, so callers such as maskFaultInPort grow a type in place.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class ErrorModelType {
	
	private String shortName;
	
	private List <ErrorModelPrototype> EMPList;
	/**
	 * Each entry has the form "deviation=expression" and is split on '='; "Out=X" yields deviation
	 * "Out" and expression "X". Any text after a second '=' is ignored, and an entry without '='
	 * throws when the expression is read.
	 */
	private List <String> failureLogic;
	private List <InternalFault> internalFault;
	
	private List <FaultFailurePort> faultInPort;
	private List <FaultFailurePort> failureOutPort;
	
	/**
	 * Port names are dotted; createSystem drops the first segment when it equals this type's short
	 * name, so in type Brake a link from Brake.in to Pump.x becomes a line from in to Pump.x.
	 */
	private List <FaultFailurePropagationLink> FPLinks;
	
	/**
	 * When true, createSystem builds a nested system for every prototype that refers to this type.
	 */
	private boolean hasDecomposition = false;
	/**
	 * Read only by maskFaultInPort, which then adds one internal fault per fault inport.
	 */
	private boolean topLevelEMT = false;

	
	/**
	 * Every list starts empty, so the translator's loops over a type that declares nothing run
	 * zero times.
	 */
	ErrorModelType(String name){
		this.shortName = name;
		EMPList = new ArrayList <ErrorModelPrototype>();
		failureOutPort = new ArrayList <FaultFailurePort>();
		faultInPort = new ArrayList <FaultFailurePort>();
		FPLinks = new ArrayList <FaultFailurePropagationLink>();
		failureLogic= new ArrayList <String>();
		internalFault= new ArrayList <InternalFault>();
		
	}

	/**
	 * Every listed prototype needs its referenced type set, because its short name is printed.
	 */
	public void print(){
		System.out.println(" ----------EMT Name: " + shortName + "---------");
		
		if(this.getEMPList().size()>0){
			System.out.println("Contains EMP: ");
			
			for (int i = 0; i<this.getEMPList().size();i++){
				System.out.println("EMP Name: " + this.getEMPList().get(i).getShortName()+ " (EMT ref: "+ this.getEMPList().get(i).getRefEMT().getShortName() + ")");			
			}
		}
		
		for (int j = 0; j<this.getFailureOutPort().size(); j++){
			System.out.println("Outport: " + failureOutPort.get(j).getName());
		}
		
		for (int k = 0; k<this.getFaultInPort().size(); k++){
			System.out.println("Inport: " + faultInPort.get(k).getName());
		}
	
		
		for (int l = 0; l<this.getFPLinks().size(); l++){
			
			System.out.println("Link Name: " + this.FPLinks.get(l).getShortName());
			System.out.println("From port: " + this.FPLinks.get(l).getFromPort());
			System.out.println("To port: " + this.FPLinks.get(l).getToPort());
		}	
	}
	
	
	public boolean getHasDecomposition() {
		return hasDecomposition;
	}

	public boolean isTopLevelEMT() {
		return topLevelEMT;
	}

	public void setTopLevelEMT(boolean topLevelEMT) {
		this.topLevelEMT = topLevelEMT;
	}

	public void setHasDecomposition(boolean hasDecomposition) {
		this.hasDecomposition = hasDecomposition;
	}

	public void addEMP (ErrorModelPrototype emp){
		EMPList.add(emp);
	}
	
	public void addInport (FaultFailurePort inport){
		faultInPort.add(inport);
	}
	
	public void addOutport (FaultFailurePort outport){
		failureOutPort.add(outport);
	}
	
	public void addLink (FaultFailurePropagationLink link){
		FPLinks.add(link);
	}

	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Returns the live list; Translate copies its elements into its own lists rather than keeping
	 * the list.
	 */
	public List <ErrorModelPrototype> getEMPList() {
		return EMPList;
	}

	public void setEMPList(List <ErrorModelPrototype> EMPList) {
		this.EMPList = EMPList;
	}
	
	public List <String> getFailureLogic() {
		return failureLogic;
	}
	
	public void addFailureLogic(String failureLogicNew) {
		this.failureLogic.add(failureLogicNew);
	}

	public List <InternalFault> getInternalFault() {
		return internalFault;
	}
	
	public void addInternalFault(InternalFault internal) {
		this.internalFault.add(internal);
	}


	public List <FaultFailurePort> getFaultInPort() {
		return faultInPort;
	}

	public void setFaultInPort(List <FaultFailurePort> faultInPort) {
		this.faultInPort = faultInPort;
	}

	public List <FaultFailurePort> getFailureOutPort() {
		return failureOutPort;
	}

	public void setFailureOutPort(List <FaultFailurePort> failureOutPort) {
		this.failureOutPort = failureOutPort;
	}

	public List <FaultFailurePropagationLink> getFPLinks() {
		return FPLinks;
	}

	public void setFPLinks(List <FaultFailurePropagationLink> FPLinks) {
		this.FPLinks = FPLinks;
	}

}
