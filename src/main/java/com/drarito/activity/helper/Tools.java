/*
 * Turns a target hair color code and a gray percentage, both passed as the strings the pickers
 * store, into display text for a coloring formula. That text covers processing time, developer
 * strength, the supplement color and its amount, and the target color amount. Color codes are
 * grouped in string arrays. isPresentStatus matches a code against a group by numeric value, so a
 * float argument and the array strings only need to be equal as numbers. Three methods parse gray
 * with Integer.parseInt, so a non-integer string throws NumberFormatException.
 */
package com.drarito.activity.helper;

public class Tools {

	/**
	 * Matching is numeric, so a target of 7.40 also counts as the intense 7.4.
	 */
	String [] intenseColors = {"5.11","6.11","7.11","8.11","9.11","9.12","9.13","10.13","4.2","4.52","4.56","5.5","5.7","6.5","7.5","7.51","7.52","7.4","7.44","7.46","5.6","5.62","5.66","6.64","6.66","7.62","7.64","7.66"};

	String [] superLightBlondeColors = {"900", "901","902","903", "904","905","913"};

	/**
	 * Whole levels only: 7.0f matches "7", while 7.1f does not.
	 */
	String [] naturalColors = {"4", "5","6","7", "8","9"};

	String [] goldenColors = {"4.3", "5.3","6.3","7.3", "8.3","9.3","9.03"};

	String [] selectNaturalColors = {"4","5","6","7", "8","9"};

	
	public String findTiming(String gray){
		
		String timing = ""; 
		// Only "0", "25" and "50" map to a time. Any other string, such as "75", yields an empty
		// string, and a null gray throws NullPointerException.
		if(gray.equals("0")){
			
			timing = "30";
		
		}else if(gray.equals("25")){
			
			timing = "35";
		}else if(gray.equals("50")){
			
			timing = "35-40";
		}
		return timing;
		
	}



	public String findDeveloperStrength(float steps,String gray){

		String developerStrength;

		// Below zero the result depends only on gray: "0" gives 10 vol and any other value gives
		// 20 vol.
		if(steps<0){

			if(gray.equals("0")){
				developerStrength = "10 vol developer";

			}

			else{

				developerStrength = "20 vol developer";

			}

		}else if(steps==0){

			developerStrength  = "Zero Lift developer";

		}else if(steps>=1&&steps<2){

			developerStrength = "20 vol developer";

		}else if(steps>=2&&steps<3){

			developerStrength = "30 vol developer";

		}else if(steps>=3&&steps<4){

			developerStrength = "40 vol developer";

		}else{

			developerStrength = "";

		}

		return developerStrength;
		
		
	}
	
	public String supplementColorFinder(float targetColor,String gray){

        String suplementColor;


        // Float.toString turns 7.0f into "7.0", which isPresentStatus parses back to 7.0, so whole
        // levels still match "7".
        String tempTargetColor = Float.toString(targetColor);

        // Below 25 percent gray no supplement is suggested, whatever the color.
        if(Integer.parseInt(gray)>=25) {
        	
        	/* Conditions for intense Colors*/

            if (isPresentStatus(tempTargetColor, intenseColors)) {

                // An intense shade maps to its base level, e.g. 6.11 floors to 6 and gives "6".
                int tempValue = (int)Math.floor(targetColor);

                suplementColor = Integer.toString(tempValue);

            }
            
           /* Conditions for Natural Colors*/
           
            else if (isPresentStatus(tempTargetColor, naturalColors)) {

                if (targetColor < 4 && targetColor > 9) {

                    suplementColor = "";

                } else {

                    // A natural level gets 0.3 added and is rounded to two places, e.g. 6 becomes
                    // 6.3 and is shown as "6.3".
                    suplementColor = Double.toString(round((targetColor + 0.3),2));

                }

            } 
            
            else {

                suplementColor = "";

            }


        }
        else{
            suplementColor = "";
        }
        return suplementColor;
    }
	
	
	public String supplementColorAmountFinder(float targetColor, String gray){

        int tempGray = Integer.parseInt(gray);

        String tempTargetColor = Float.toString(targetColor);

        String suplementColorAmount;
        
        /* Conditions for intense Colors and Natural Colors */
        
        if (isPresentStatus(tempTargetColor, naturalColors) || isPresentStatus(tempTargetColor, intenseColors)) {

            // Gray is compared as an integer, so "25" and "025" both give ½ oz; any value other
            // than 25 or 50 gives no amount.
            if (tempGray == 25) {
            	
               suplementColorAmount = "½ oz";
               
            } else if (tempGray == 50) {

                suplementColorAmount = "1 oz";

            } else {

                suplementColorAmount = "";

            }

        } 
        /*Else for other Colors */
        
        else {

            suplementColorAmount = "";

        }


        return suplementColorAmount;
    }
	
	
	
	public String targetColorAmountFinder(float targetColor,String gray){

        int tempGray = Integer.parseInt(gray);

        String tempTargetColor = Float.toString(targetColor);

        String targetColorAmount ;
        
        /*Conditions For Super Light Blonde Colors*/
        
        if (isPresentStatus(tempTargetColor, superLightBlondeColors)) {

            targetColorAmount = "1 ½ oz";

        } 
        
        /* Conditions for intense Colors and Natural Colors */
        
        else if (isPresentStatus(tempTargetColor, naturalColors) || isPresentStatus(tempTargetColor, intenseColors)) {


            // Paired with supplementColorAmountFinder: at 25 gray this gives 1 ½ oz plus ½ oz of
            // supplement, at 50 it gives 1 oz plus 1 oz, and otherwise it gives 2 oz with no
            // supplement.
            if (tempGray == 25) {

                targetColorAmount = "1 ½ oz";

            } else if (tempGray == 50) {

                targetColorAmount = "1 oz";

            } else {

                targetColorAmount = "2 oz";

            }


        } 
        
        /*Else for other Colors */
        
        else {

            targetColorAmount = "2 oz";

        }


        return targetColorAmount;
    }
	
	 public boolean isPresentStatus(String element, String[] array){

	        boolean isPresent = false;

	        for(int i=0;i<array.length;i++){

	            // Both strings are parsed on every pass, and a non-numeric entry throws
	            // NumberFormatException. The scan stops at the first exactly equal float, and an
	            // empty array gives false.
	            float arrayValue = Float.parseFloat(array[i]);

	            float elementValue = Float.parseFloat(element);

	            if(arrayValue==elementValue){

	                isPresent = true;
	                break;
	            } else {

	                isPresent = false;
	            }

	        }
	        return isPresent;

	    }





	    /**
	     * Scales by 10^places, rounds half up with Math.round, then divides back, e.g.
	     * round(6.3049, 2) goes 630.49, then 630, then 6.3. Negative places throw, and a product
	     * beyond long range saturates in Math.round.
	     */
	    public static double round(double value, int places) {
				    if (places < 0) throw new IllegalArgumentException();
					
					   long factor = (long) Math.pow(10, places);

					   value = value * factor;

					   long tmp = Math.round(value);

					          return (double) tmp / factor;

					}
		
		
}
