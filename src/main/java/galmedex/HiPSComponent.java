/*
 * Represents one HiPS component: a named set of ports plus its implementations, each carrying
 * failure data and possibly a nested system. The translator adds ports first and then attaches
 * implementations. print walks the whole structure, recursing into nested systems, so one call on
 * the root prints the full hierarchy depth-first.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSComponent {

	String name;
	/**
	 * Defaults to false, and the translation code never changes it.
	 */
	boolean includeInOptimisation = false;
	/**
	 * The translator adds inport-derived ports first and outport-derived ports after them, in the
	 * order the error model type lists them.
	 */
	List <HiPSPort> portList;
	List <HiPSImplementation> implementationList;

	public HiPSComponent (String compName){
		this.name = compName;
		portList = new ArrayList <HiPSPort>();
		implementationList = new ArrayList <HiPSImplementation>();
	}
	
	/**
	 * Prints the ports, then for each implementation its basic events, output deviations and
	 * nested system. The indent is fixed, so nesting shows only through the order of the output.
	 */
	public void print(){
		System.out.println("  Component Name: " + this.name);
		if(this.portList.size()>0){
			for(int i = 0; i<this.portList.size(); i++){
				System.out.println("<port> <name>: " + this.portList.get(i).getName() + " , <type>: " + this.portList.get(i).getType());

			}
			
		}
		

		if(this.implementationList.size()>0){
		
			for(int i = 0; i<this.implementationList.size(); i++){
				
				HiPSImplementation impl = this.implementationList.get(i);
				System.out.println("<implementation> <name> " + impl.name);
				// Needs non-null failure data; an implementation whose data was never set still
				// holds the empty default, so these loops simply run zero times.
				if(impl.getFailureData().getBasicEventList().size()>0){
					for(int j = 0; j<impl.getFailureData().getBasicEventList().size(); j++){
						System.out.println("<failuredata> <BE>" + impl.getFailureData().getBasicEventList().get(j).getName());
					}
				}
				if(impl.getFailureData().getOutputDeviationList().size()>0){
					for(int j = 0; j<impl.getFailureData().getOutputDeviationList().size(); j++){
						System.out.println("<failuredata> <OutputDeviation>" + impl.getFailureData().getOutputDeviationList().get(j).getName());
					}
				}
				
				// Only implementations of decomposed prototypes and the top-level wrapper carry a
				// system; the call recurses through HiPSSystem.print into its components.
				if(impl.getSystem()!= null){
					impl.getSystem().print();
				}
			}
		}
	
		
	}

	public void addPort(HiPSPort port) {
		portList.add(port);			
	}
	
	public void addImplementation(HiPSImplementation imp) {
		implementationList.add(imp);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIncludeInOptimisation() {
		return includeInOptimisation;
	}

	public void setIncludeInOptimisation(boolean includeInOptimisation) {
		this.includeInOptimisation = includeInOptimisation;
	}

	public List <HiPSPort> getPortList() {
		return portList;
	}

	public void setPortList(List <HiPSPort> portList) {
		this.portList = portList;
	}

	public List <HiPSImplementation> getImplementationList() {
		return implementationList;
	}

	public void setImplementationList(List <HiPSImplementation> implementationList) {
		this.implementationList = implementationList;
	}
	
}
