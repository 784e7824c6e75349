package galmedex;

import java.util.ArrayList;
import java.util.List;

public class Eaxml2hipxml {
	
	private String toplevelName;
	private List <FaultFailurePort> topLevelFOP = new ArrayList<FaultFailurePort>();
	private List <FaultFailurePort> topLevelFIP = new ArrayList<FaultFailurePort>();
	private List <InternalFault> topLevelIF = new ArrayList<InternalFault>();
	private List <String> topLevelFL = new ArrayList<String>();
	
	Eaxml2hipxml(){
		
	}
	
	public static void main(String[] args) throws Exception {
		if(args.length<2){
			System.out.println("Usage: java -jar eaxml2hipxml.jar <file.eaxml> <system name>");
			return;
		}
		List <ErrorModelType> types = EaxmlReader.read(args[0]);
		for(int i = 0; i<types.size(); i++){
			types.get(i).print();
		}
		new Eaxml2hipxml().Translate(types, args[1]).print();
	}
	
	/**
	 * Only the first EMT whose short name equals systemName is used; later duplicates are ignored.
	 * The top-level lists are instance fields that are never cleared, so calling Translate twice
	 * on the same object accumulates ports and faults from both calls.
	 */
	public HiPSSystem Translate (List <ErrorModelType> EMTCollection, String systemName){
		System.out.println("Translating EAXML to HIPXML ");
		// If no name matches, this placeholder (named systemName plus " not found", with no
		// components) is what gets returned.
		HiPSSystem mainSystem = new HiPSSystem (systemName + " not found");
		
		for(int i = 0; i<EMTCollection.size();i++){
			if(EMTCollection.get(i).getShortName().equals(systemName)){ //looks for the EMT with the given name
				toplevelName = systemName;
				
				ErrorModelType emt = EMTCollection.get(i);	
				
				// Each fault inport also becomes an internal fault, and these are added before the
				// EMT's own internal faults. createTopLevelComponent relies on this order, since
				// it reads topLevelIF by the inport index.
				for (int k = 0; k<emt.getFaultInPort().size(); k++){
					//copy faultInPorts and create an internal fault for each of them
					System.out.println("fault inports: " + emt.getFaultInPort().get(k).getName());
					topLevelFIP.add(emt.getFaultInPort().get(k));
					InternalFault internal = new InternalFault (emt.getFaultInPort().get(k).getName());
					topLevelIF.add(internal);
				}
				
				for (int p = 0; p<emt.getInternalFault().size(); p++){
					//copy internal faults
					System.out.println("Internal Fault of EMT: " + emt.getInternalFault().get(p).getName());
					topLevelIF.add(emt.getInternalFault().get(p));
				}

				for (int s = 0; s<emt.getFailureOutPort().size(); s++){
					//copy failureOutPorts
					topLevelFOP.add(emt.getFailureOutPort().get(s));
				}
			
				for (int q = 0; q<emt.getFailureLogic().size(); q++){
					//copy failureLogic
					topLevelFL.add(emt.getFailureLogic().get(q));
			
				}
				
				
				// The decomposed system is built first and then wrapped, so the caller receives
				// the "_TopLevel" wrapper rather than the EMT's own system.
				mainSystem = createSystem(emt, emt.getShortName());
				mainSystem = createTopLevelComponent(mainSystem);
				return mainSystem; //returns HiPSSystem
				
			}
		}
		System.out.println( systemName + " NOT FOUND. CHECK EMT NAME!");
		return mainSystem; //returns HiPSSystem or "NOT FOUND"
		
	}

	/**
	 * Wraps the translated system in one component whose implementation holds it as a subsystem.
	 * Only inport-derived basic events and outport deviations are generated here; topLevelFL is
	 * collected by Translate but not read in this method.
	 */
	private HiPSSystem createTopLevelComponent(HiPSSystem originalSystem) {
		
	//FIXME: very hacky way of fixing top level emt problems
	//internal fault becoming failure data is hardcoded	
		
		HiPSSystem topLevel = new HiPSSystem(originalSystem.getName()+"_TopLevel");	
		HiPSComponent component = new HiPSComponent(originalSystem.getName());
		HiPSImplementation impl = new HiPSImplementation(originalSystem.getName());
		HiPSFailureData fd = new HiPSFailureData();
	
		
		//creates basic event for every failureInport, because the implementation of the top level emt is empty
		//and everything has to be a basic event. However, every inport is also an outport of the top level emt (mirrored) unlike in other emt's  
		for (int i = 0; i<topLevelFIP.size();i++){
			HiPSBasicEvent be = new HiPSBasicEvent (topLevelIF.get(i).getName());
			fd.addBasicEvent(be);
		}
			
		for(int k = 0; k<topLevelFIP.size();k++){ //creates ports from failureInports
			HiPSPort port = new HiPSPort(topLevelFIP.get(k).getType(), topLevelFIP.get(k).getName());	
			component.addPort(port);	
		}
		
		for(int k = 0; k<topLevelFOP.size();k++){ //creates ports from failureOutports
			HiPSPort port = new HiPSPort(topLevelFOP.get(k).getType(), topLevelFOP.get(k).getName());	
			component.addPort(port);	
			
			// An outport named "Out1" yields the deviation "Failure-Out1". The single-argument
			// constructor marks it onlySubsystem and gives it no failure expression.
			String outputDev = "Failure-" + topLevelFOP.get(k).getName(); //create output deviation
			HiPSOutputDeviation outputDeviation = new HiPSOutputDeviation(outputDev);
			outputDeviation.setSystemOutport(true); //output port is system outport
			fd.addOutputDeviation(outputDeviation);	
		}
			
	
		impl.setFailureData(fd); //add failure data do implementation
		impl.setSystem(originalSystem); //add decomposed system to implementation
		component.addImplementation(impl);//add implementation to component
		topLevel.addComponentList(component); //add component to HiPSSystem
	
		return topLevel;
		
	}

	/**
	 * Recurses through every prototype whose referenced EMT has a decomposition, so a cycle of EMT
	 * references would recurse without end. Every prototype must have its refEMT set, otherwise
	 * getRefEMT() returns null and the call fails.
	 */
	public HiPSSystem createSystem(ErrorModelType emt, String systemName){
						
		HiPSSystem hipsSystem = new HiPSSystem (systemName);
			
			System.out.println("creating System for : " + systemName);
	
		
	//creates components from EMPLists
			if(emt.getEMPList().size()>0){ 
				
				
			//error model prototypes with decomposition get their own sub system
				for (int j = 0; j<emt.getEMPList().size(); j++){
					
					ErrorModelPrototype emp = emt.getEMPList().get(j);
					
					if(emp.getRefEMT().getHasDecomposition() == true){
						
						HiPSSystem subSystem = createSystem(emp.getRefEMT(), emp.getShortName());
						
						HiPSComponent comp =createComponent(emp, subSystem);						
						hipsSystem.addComponentList(comp);
					}
					else{
						
						HiPSComponent component = createComponent (emp);
						
						hipsSystem.addComponentList(component);
					}
				}

			}					
			
			if(emt.getFPLinks().size()>0){
				
					//This loop creates lines from different FPLinks
					for (int l = 0; l<emt.getFPLinks().size(); l++){
					
					FaultFailurePropagationLink fpLink = emt.getFPLinks().get(l);
					
					String fromport = fpLink.getFromPort();
					String toport = fpLink.getToPort();
					String[] split;
					String emtName;
					emtName = emt.getShortName();
					
				//removes emt ref of port
					split = fromport.split("\\.");
					if(emtName.equals(split[0])){
						fromport = split[1];
					}
					String[] splitTO = toport.split("\\.");
					if(emtName.equals(splitTO[0])){
						toport = splitTO[1];
					}
					
					// HiPSConnection takes the target port first and the source second.
					HiPSConnection connection = new HiPSConnection(toport, fromport);
					HiPSLine line = new HiPSLine();
					line.setConnection(connection);
					hipsSystem.addLineList(line);
				}
			return hipsSystem;
			}
				
		return hipsSystem;
				
	}

	public HiPSComponent createComponent (ErrorModelPrototype emp) {
		
		HiPSComponent comp = new HiPSComponent(emp.getShortName());
		comp = createPorts(comp,emp);

		comp.addImplementation(createImplementation(comp,emp));				
		return comp;
	}

	public HiPSComponent createComponent(ErrorModelPrototype emp, HiPSSystem subSystem) {
		HiPSComponent comp = new HiPSComponent(emp.getShortName());
		comp = createPorts(comp,emp);
			
		HiPSImplementation implementation = createImplementation(comp,emp);
		implementation.setSystem(subSystem);
		comp.addImplementation(implementation);
		return comp;
		
	}

	/**
	 * Inports are added before outports, so the port order is always all inports followed by all
	 * outports.
	 */
	public HiPSComponent createPorts(HiPSComponent comp, ErrorModelPrototype emp) {
			
		if(emp.getRefEMT().getFaultInPort().size()>0){
			for(int k = 0; k<emp.getRefEMT().getFaultInPort().size();k++){ //creates ports
				HiPSPort port = new HiPSPort(emp.getRefEMT().getFaultInPort().get(k).getType(), emp.getRefEMT().getFaultInPort().get(k).getName());
				comp.addPort(port);	
			}
		}
			
		if(emp.getRefEMT().getFailureOutPort().size()>0){
			for(int k = 0; k<emp.getRefEMT().getFailureOutPort().size();k++){ //creates ports
				HiPSPort port = new HiPSPort(emp.getRefEMT().getFailureOutPort().get(k).getType(), emp.getRefEMT().getFailureOutPort().get(k).getName());
				comp.addPort(port);	
			}
		}
		return comp;
	}

	/**
	 * Failure data is attached only when failure logic exists. Without it, any basic events built
	 * here are dropped, and the implementation keeps its own empty default failure data.
	 */
	public HiPSImplementation createImplementation(HiPSComponent comp, ErrorModelPrototype emp) {

		HiPSImplementation implementation = new HiPSImplementation(comp.getName());
		
		HiPSFailureData failureData = new HiPSFailureData();
		List <String> outputDevList = new ArrayList<String>();
		
		if(emp.getRefEMT().getInternalFault().size()>0){ //if not empty
			
		//creates basic events
			for(int i = 0; i<emp.getRefEMT().getInternalFault().size(); i++){
				HiPSBasicEvent be = new HiPSBasicEvent (emp.getRefEMT().getInternalFault().get(i).getName());
				failureData.addBasicEvent(be);
				
			}
		}
		
		
		if(emp.getRefEMT().getFailureLogic().size()>0){ //if not empty
			
		//creates failure logic
			
			for(int f = 0; f<emp.getRefEMT().getFailureLogic().size(); f++){
				String failureLogic = emp.getRefEMT().getFailureLogic().get(f); //contains logic of output
			
				// Each entry must contain "=". For "Out1=A AND B", the deviation is "Out1" and the
				// expression is "A AND B". With no "=", split[1] throws
				// ArrayIndexOutOfBoundsException. Any text after a second "=" is discarded, and
				// spaces around "=" are kept.
				String[] split = failureLogic.split("="); //contains OUTPUT-DEVIATION = FAILURE-EXPRESSION
				
				String outputDev = split[0];
				String failureEx = split [1];
				
		//creates output deviation
				HiPSOutputDeviation outputDeviation = new HiPSOutputDeviation(outputDev, failureEx); 
				failureData.addOutputDeviation(outputDeviation);
				
			}
		
			implementation.setFailureData(failureData);
			return implementation;
		}
		return implementation;
	}

	/**
	 * This adds internal faults to the EMT itself, so calling it twice duplicates them. It has an
	 * effect only when topLevelEMT is set.
	 */
	public void maskFaultInPort(ErrorModelType emt) {
		if(emt.isTopLevelEMT()==true){
			//creates an internal fault for every fault inport
			
			for(int i = 0; i<emt.getFaultInPort().size();i++){
				InternalFault internal = new InternalFault (emt.getFaultInPort().get(i).getName());
				
				emt.addInternalFault(internal);
				
			}
		}	
		
	}

}
